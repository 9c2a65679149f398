/*
 * Log format step that writes the current user's key from CawContext in braces followed by two
 * spaces. It writes nothing when there is no user or the key is null or empty.
 */
package com.zaldator.logging;

import com.zaldator.CawContext;
import com.zaldator.UserDto;

import org.jboss.logmanager.ExtLogRecord;
import org.jboss.logmanager.formatters.FormatStep;

public class CawLogFormatStep implements FormatStep {

  @Override
  public int estimateLength() {
    return 0;
  }

  @Override
  public void render(final StringBuilder sb, final ExtLogRecord record) {
    UserDto user = CawContext.getUser();
    if(user != null) {
      final String key = user.getKey();
      if(key != null && !key.isEmpty()) {
        sb.append("{").append(key).append("}  ");
      }
    }
  }
}
