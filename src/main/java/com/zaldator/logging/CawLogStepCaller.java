package com.zaldator.logging;

import com.zaldator.logging.util.CawReflection;

import org.jboss.logmanager.ExtLogRecord;
import org.jboss.logmanager.formatters.FormatStep;

public class CawLogStepCaller implements FormatStep {

  @Override
  public int estimateLength() {
    return 0;
  }

  /**
   * Loggers under com.zaldator. render the application call chain, and other loggers render their
   * own name. A missing or empty name writes nothing.
   */
  @Override
  public void render(final StringBuilder sb, final ExtLogRecord record) {
    final String cn = record.getLoggerName();
    if(cn == null || cn.isEmpty()) {
      return;
    }
    if(cn.startsWith("com.zaldator.")) {
      CawReflection.appendCallerInfo(sb);
    } else {
      sb.append(cn);
    }
  }
}
