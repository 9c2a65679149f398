/*
 * Static logging front end over java.util.logging that caches loggers by name. Message variants
 * route through buildMessage, which fills each %p placeholder with the next argument in turn,
 * while object variants log String.valueOf of the value. Every call except infoSrc writes through
 * the logger named after this class.
 */
package com.zaldator.logging;

import com.zaldator.logging.util.CawReflection;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.jboss.logmanager.Level;

public class CawLog {
  /**
   * Read and written only inside the synchronized getLogger(String, String), so concurrent lookups
   * and inserts never race.
   */
  private static final Map<String, Logger> loggerMap = new HashMap<>();

  private static Logger getDefaultLogger() {
    return CawLog.getLogger(CawLog.class);
  }

  public static Logger getRootLogger() {
    return CawLog.getLogger("");
  }

  public static Logger getLogger() {
    return getDefaultLogger();
  }

  public static Logger getLogger(final Class<?> cls) {
    return getLogger(cls.getName());
  }

  public static Logger getLogger(final String name) {
    return getLogger(name, null);
  }

  /**
   * The first call for a name fixes its resource bundle; later calls with that name return the
   * cached logger and ignore resourceBundleName.
   */
  public static synchronized Logger getLogger(final String name, final String resourceBundleName) {
    if (!loggerMap.containsKey(name)) {
      final Logger logger = Logger.getLogger(name, resourceBundleName);
      loggerMap.put(name, logger);
    }
    return loggerMap.get(name);
  }

  public static void logException(final Throwable t) {
    getDefaultLogger().log(Level.ERROR, "", t);
  }

  public static void infoSrc(final String info) {
    // The logger is named after the class CawReflection.getCallerClass reports at depth 4, so the
    // name depends on how deep this call sits in the stack.
    getLogger(CawReflection.getCallerClass(4)).info(info);
  }

  public static void info(final String message, final Object... objects) {
    getDefaultLogger().info(buildMessage(message, objects));
  }

  public static void info(final Object object) {
    getDefaultLogger().info(String.valueOf(object));
  }

  public static void warn(final String message, final Object... objects) {
    getDefaultLogger().warning(buildMessage(message, objects));
  }

  public static void warn(final Object object) {
    getDefaultLogger().warning(String.valueOf(object));
  }

  public static void error(final String message, final Object... objects) {
    getDefaultLogger().severe(buildMessage(message, objects));
  }

  public static void error(final Object object) {
    getDefaultLogger().severe(String.valueOf(object));
  }

  public static void log(final java.util.logging.Level level, final String message, final Object... objects) {
    getDefaultLogger().log(level, buildMessage(message, objects));
  }

  public static void log(final java.util.logging.Level level, final Object object) {
    getDefaultLogger().log(level, String.valueOf(object));
  }


  private static String buildMessage(final String message, final Object... objects) {
    // A null or empty message is returned as it is, and objects is never read.
    if(message == null || message.isEmpty()) {
      return message;
    }
    final StringBuilder sb = new StringBuilder(message);
    // count picks the next argument. Once the arguments run out, any remaining %p stays literal,
    // and extra arguments are ignored. For example, "a=%p b=%p" with (1) gives "a=1 b=%p".
    int count = 0;
    int index = 0;
    // The search goes on after the inserted text, so an argument's own text is never searched.
    while ((index = sb.indexOf("%p", index)) != -1 && objects.length > count) {
      final String value = String.valueOf(objects[count]);
      sb.replace(index, index + 2, value);
      index += value.length();
      count++;
    }
    return sb.toString();
  }
}
