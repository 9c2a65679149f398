/*
 * Checks that CawContext holds a user for the current thread, that a thread started after setting
 * it sees the same user, and that clearing removes it.
 */
package com.zaldator;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;

public class CawContextTest {

  @Test
  public void holdsTheUserForThisThreadAndThreadsStartedAfterIt() throws Exception {
    UserDto user = new UserDto();
    user.setKey("alice");
    CawContext.setUser(user);
    assertSame(user, CawContext.getUser());

    AtomicReference<UserDto> seen = new AtomicReference<>();
    // The child is created after setUser, and the test expects it to see the same object.
    Thread child = new Thread(() -> seen.set(CawContext.getUser()));
    child.start();
    child.join();
    assertSame(user, seen.get());

    // Clearing at the end keeps the user from reaching other tests that run on this thread.
    CawContext.clearUser();
    assertNull(CawContext.getUser());
  }
}
