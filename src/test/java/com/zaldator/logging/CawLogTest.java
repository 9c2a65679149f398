/*
 * Checks CawLog's %p formatting, exception logging, logger caching and infoSrc by capturing
 * records with an in-memory handler. The handler is added before each test and removed after it,
 * with parent handlers off, so records holds only the current test's records in the order they
 * were logged.
 */
package com.zaldator.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.jboss.logmanager.Level;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class CawLogTest {
  private final List<LogRecord> records = new ArrayList<>();
  private final Handler collector = new Handler() {
    @Override
    public void publish(LogRecord record) {
      records.add(record);
    }

    @Override
    public void flush() {
    }

    @Override
    public void close() {
    }
  };

  @Before
  public void collect() {
    CawLog.getLogger().setUseParentHandlers(false);
    CawLog.getLogger().addHandler(collector);
  }

  @After
  public void stopCollecting() {
    CawLog.getLogger().removeHandler(collector);
  }

  @Test
  public void eachPlaceholderTakesTheNextArgumentAndArgumentsAreNeverSearched() {
    // Each %p takes the next argument in order and inserted text is not scanned again, so 50%p
    // stays literal. Missing arguments leave later placeholders as written, extra arguments are
    // dropped, a null format gives a null message and an empty one stays empty.
    CawLog.info("rate %p of %p", "50%p", 10);
    CawLog.info("a %p b %p", 1);
    CawLog.info("a %p", 1, 2);
    // The first argument is itself %p, yet the result is %px: the second argument fills only the
    // format's second placeholder.
    CawLog.info("%p%p", "%p", "x");
    CawLog.info((String) null, 1);
    CawLog.info("", 1);

    assertEquals("rate 50%p of 10", records.get(0).getMessage());
    assertEquals("a 1 b %p", records.get(1).getMessage());
    assertEquals("a 1", records.get(2).getMessage());
    assertEquals("%px", records.get(3).getMessage());
    assertNull(records.get(4).getMessage());
    assertEquals("", records.get(5).getMessage());
  }

  @Test
  public void logExceptionLogsAtErrorWithTheThrowable() {
    Exception failure = new IllegalStateException("failure");
    CawLog.logException(failure);

    // The record must carry the ERROR level and the very exception object passed in.
    assertSame(Level.ERROR, records.get(0).getLevel());
    assertSame(failure, records.get(0).getThrown());
  }

  @Test
  public void theFirstCallForANameFixesItsLogger() {
    // The first call for a name creates its logger; later calls with a different bundle name, even
    // one that does not exist, or with none, are expected to return the same object.
    Logger first = CawLog.getLogger("com.zaldator.logging.fixed", null);
    assertSame(first, CawLog.getLogger("com.zaldator.logging.fixed", "no.such.bundle"));
    assertSame(first, CawLog.getLogger("com.zaldator.logging.fixed"));
  }

  @Test
  public void infoSrcLogsToTheLoggerOfTheClassFourFramesUp() {
    Logger outer = CawLog.getLogger(Outer.class);
    outer.setUseParentHandlers(false);
    outer.addHandler(collector);
    try {
      Outer.run();
    } finally {
      outer.removeHandler(collector);
    }
    assertEquals(1, records.size());
    assertEquals(Outer.class.getName(), records.get(0).getLoggerName());
    assertEquals("from the source", records.get(0).getMessage());
  }

  static class Outer {
    static void run() {
      Middle.run();
    }
  }

  static class Middle {
    static void run() {
      Inner.run();
    }
  }

  static class Inner {
    static void run() {
      CawLog.infoSrc("from the source");
    }
  }
}
