/*
 * Checks CawReflection.getCallerClass, which gives the name of the class a given number of frames
 * up the stack.
 */
package com.zaldator.logging.util;

import static org.junit.Assert.assertEquals;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.junit.Test;

public class CawReflectionTest {

  @Test(expected = IndexOutOfBoundsException.class)
  public void aNegativeDepthThrows() {
    // A negative depth is expected to throw IndexOutOfBoundsException rather than return a name.
    CawReflection.getCallerClass(-1);
  }

  @Test
  public void aFactoryMethodNamedNewInstanceIsACaller() {
    // Depth 1 inside a method named newInstance still names Factory, so such factory methods count
    // as ordinary callers.
    assertEquals(Factory.class.getName(), Factory.newInstance());
  }

  @Test
  public void methodHandleFramesAreSkipped() throws Throwable {
    // Calling through a method handle adds invocation frames; depth 2 must still name this test
    // class, so those frames are not counted.
    Object caller = MethodHandles.lookup()
        .findStatic(CawReflectionTest.class, "callerOfCaller", MethodType.methodType(String.class))
        .invokeWithArguments();
    assertEquals(CawReflectionTest.class.getName(), caller);
  }

  static String callerOfCaller() {
    return CawReflection.getCallerClass(2);
  }

  static class Factory {
    static String newInstance() {
      return CawReflection.getCallerClass(1);
    }
  }
}
