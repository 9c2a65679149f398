package com.zaldator.example;

import com.zaldator.CawContext;
import com.zaldator.UserDto;
import com.zaldator.ir.CawJrWaterMark;
import com.zaldator.logging.CawLog;
import com.zaldator.logging.CawLogHandler;
import com.zaldator.logging.CawLogStepCaller;
import com.zaldator.logging.CawLogStepUser;

import org.jboss.logmanager.formatters.FormatStep;
import org.jboss.logmanager.formatters.Formatters;
import org.jboss.logmanager.formatters.MultistepFormatter;

/**
 * The library's start: logs as the current user into the rotating file handler, and keeps two
 * watermarks. The log file lands in standalone/log beside the working directory.
 */
public class Example {

  public static void main(String[] args) {
    UserDto user = new UserDto();
    user.setKey("alice");
    CawContext.setUser(user);

    CawLogHandler handler = new CawLogHandler();
    handler.setSize("10m");
    handler.setFormatter(stepFormatter());
    CawLog.getLogger().addHandler(handler);

    CawLog.info("hello %p", 42);
    CawLog.warn("%p of %p reports are late", 3, 10);
    CawLog.error("cannot open %p", "report.pdf");
    CawLog.logException(new IllegalStateException("example failure"));

    CawJrWaterMark waterMarks = new CawJrWaterMark();
    waterMarks.putWarkMark("draft", "DRAFT-IMAGE");
    waterMarks.putWarkMark("copy", "COPY-IMAGE");
    System.out.println("watermark draft: " + waterMarks.getWaterMark("draft"));
    System.out.println("watermark final: " + waterMarks.getWaterMark("final"));

    System.out.println("log file: " + handler.getFile().getAbsolutePath());
    handler.close();
  }

  /** The user, the calling chain, a space, the message and a line end. */
  public static MultistepFormatter stepFormatter() {
    return new MultistepFormatter(new FormatStep[] {
        new CawLogStepUser(),
        new CawLogStepCaller(),
        Formatters.textFormatStep(" "),
        Formatters.messageFormatStep(false, 0, Integer.MAX_VALUE),
        Formatters.lineSeparatorFormatStep(false, 0, Integer.MAX_VALUE)});
  }
}
