/*
 * Renders each log format step against a bare ExtLogRecord and compares the text it appends.
 * render builds a record carrying only a logger name, stores in helperLine the line where it calls
 * step.render, and returns what the step wrote. The After method clears CawContext, so a user set
 * in one test cannot reach the next.
 */
package com.zaldator.caller;

import static org.junit.Assert.assertEquals;

import com.zaldator.CawContext;
import com.zaldator.UserDto;
import com.zaldator.logging.CawLogFormatStep;
import com.zaldator.logging.CawLogStepCaller;
import com.zaldator.logging.CawLogStepUser;

import org.jboss.logmanager.ExtLogRecord;
import org.jboss.logmanager.Level;
import org.jboss.logmanager.formatters.FormatStep;
import org.junit.After;
import org.junit.Test;

public class LogStepsTest {

  @After
  public void clearUser() {
    CawContext.clearUser();
  }

  @Test
  public void userStepsWriteTheKeyOnlyForAUserWithAKey() {
    // Both user steps must behave alike: nothing with no user, nothing for an empty key, and
    // otherwise the key in braces followed by two spaces.
    for (FormatStep step : new FormatStep[] {new CawLogStepUser(), new CawLogFormatStep()}) {
      assertEquals("", render(step, "any"));
      UserDto user = new UserDto();
      user.setKey("");
      CawContext.setUser(user);
      assertEquals("", render(step, "any"));
      user.setKey("bob");
      assertEquals("{bob}  ", render(step, "any"));
      CawContext.clearUser();
    }
  }

  @Test
  public void callerStepWritesTheChainForZaldatorLoggersAndTheNameForOthers() {
    CawLogStepCaller step = new CawLogStepCaller();
    // The next line calls render, so that line is the outer frame the caller step is expected to
    // name.
    int line = new Throwable().getStackTrace()[0].getLineNumber() + 1;
    String chain = render(step, "com.zaldator.logging.CawLog");
    // For the CawLog logger name the step writes the simple class name and the line in this test,
    // then the line inside render, outermost first.
    assertEquals("LogStepsTest[" + line + "]-[" + helperLine + "]", chain);
    assertEquals("org.other.Service", render(step, "org.other.Service"));
    // An empty or null logger name gives empty output instead of a name or a chain.
    assertEquals("", render(step, ""));
    assertEquals("", render(step, null));
  }

  private static int helperLine;

  private static String render(FormatStep step, String loggerName) {
    ExtLogRecord record = new ExtLogRecord(Level.INFO, "message", LogStepsTest.class.getName());
    record.setLoggerName(loggerName);
    StringBuilder sb = new StringBuilder();
    // Set just before step.render on the next line, so the test can expect that line as the
    // innermost frame of the chain.
    helperLine = new Throwable().getStackTrace()[0].getLineNumber() + 1;
    step.render(sb, record);
    return sb.toString();
  }
}
