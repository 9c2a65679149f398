package com.zaldator.logging.util;

import com.zaldator.logging.CawLog;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.jboss.logmanager.Level;

/**
 * Finds caller classes through sun.reflect.Reflection when available, otherwise by walking a stack
 * trace.
 */
public class CawReflection {

  /*
   * caller class
   */
  private static final boolean SUN_REFLECTION_SUPPORTED;
  private static final Method CLASS_CALLER;
  private static final int JDK_7u25_OFFSET;

  static {
    // Any lookup or probe failure leaves caller null, so getCallerClass walks the stack trace
    // instead.
    int java7u25CompensationOffset = 0;
    Method caller = null;
    try {
      final Class<?> cls = Class.forName("sun.reflect.Reflection");
      caller = cls.getDeclaredMethod("getCallerClass", Integer.TYPE);

      // Probe getCallerClass with depth 0 to check the returned value.
      Object o = caller.invoke(null, 0);
      if (o == null || o != cls) {
        CawLog.log(Level.WARNING, "Unexpected return value from Reflection.getCallerClass(): {}");
        // Fall back to stack trace inspection.
        caller = null;
        java7u25CompensationOffset = -1;
      } else {
        // If depth 1 returns the same value, use an offset of 1.
        o = caller.invoke(null, 1);
        if (o == cls) {
          java7u25CompensationOffset = 1;
        }
      }
    } catch (Exception e) {
      CawLog.logException(e);
      caller = null;
      java7u25CompensationOffset = -1;
    }
    SUN_REFLECTION_SUPPORTED = (caller != null);
    CLASS_CALLER = caller;
    JDK_7u25_OFFSET = java7u25CompensationOffset;
  }

  public static boolean supportReflection() {
    return SUN_REFLECTION_SUPPORTED;
  }

  /**
   * Get the caller class to log.
   *
   * @param depth what depth of stack trace
   * @return the caller's class name, or an empty string
   */
  public static String getCallerClass(int depth) {
    // A negative depth throws. A failing reflective call is logged and falls through to the stack
    // walk, and an empty string is returned when nothing is found.
    if (depth < 0) {
      throw new IndexOutOfBoundsException(Integer.toString(depth));
    }
    if (supportReflection()) {
      try {
        final Class<?> cls = (Class<?>) CLASS_CALLER.invoke(null, depth + 1 + JDK_7u25_OFFSET);
        return cls == null ? "" : cls.getName();
      } catch (Exception e) {
        CawLog.logException(e);
      }
    }
    final StackTraceElement element = CawReflection.getEquivalentStackTraceElement(depth + 1);
    return element == null ? "" : element.getClassName();
  }

  /**
   * Gathers the first five application frames, innermost first, then writes them from outermost to
   * innermost. A run of frames from one file names that file once: frames B:20, B:25, A:10 give
   * "B[20]-[25]-A[10]".
   */
  public static void appendCallerInfo(final StringBuilder sb) {
    final int depth = 5;
    final StackTraceElement[] elements = new Throwable().getStackTrace();
    int i = 0;

    final List<StackTraceElement> frames = new ArrayList<>();
    for(final StackTraceElement element : elements) {
      if(isCawValid(element)) {
        if(i < depth) {
          frames.add(element);
        } else {
          break;
        }
        i++;
      }
    }
    String previousFileName = null;
    for(i = frames.size() - 1; i >= 0; i--) {
      final StackTraceElement element = frames.get(i);
      if(previousFileName == null || !previousFileName.equals(element.getFileName())) {
        // Cuts the ".java" suffix. isCawValid only passes file names longer than six characters,
        // so the result is never empty.
        sb.append(element.getFileName(), 0, element.getFileName().length() - 5);
      }
      previousFileName = element.getFileName();
      sb.append("[").append(element.getLineNumber());
      if(i > 0) {
        sb.append("]-");
      } else {
        sb.append("]");
      }
    }
  }

  /**
   * Returns the first valid frame whose index, counting skipped frames too, is at least depth.
   * Otherwise it returns the last valid frame, or the first frame when none is valid, and null
   * only for an empty trace.
   */
  static StackTraceElement getEquivalentStackTraceElement(final int depth) {
    final StackTraceElement[] elements = new Throwable().getStackTrace();
    int i = 0;
    StackTraceElement result = null;
    for (final StackTraceElement element : elements) {
      if (i == 0) {
        result = element;
      }
      if (isValid(element)) {
        result = element;
        if (i >= depth) {
          return result;
        }
      }
      i++;
    }
    return result;
  }

  /**
   * Check whether the stack trace element is valid. Elements that result from
   * Java reflection APIs / JRE boundary should be ignored.
   *
   * @param element stack trace element to examine
   * @return true if element is valid, false otherwise
   */
  private static boolean isValid(final StackTraceElement element) {
    if (element.isNativeMethod()) {
      return false;
    }
    String name = element.getClassName();
    if (name.startsWith("sun.reflect.")) {
      return false;
    }
    String mname = element.getMethodName();
    if (name.startsWith("java.lang.reflect.") && (mname.equals("invoke")
        || mname.equals("newInstance"))) {
      return false;
    }
    if (name.equals("java.lang.Class") && mname.equals("newInstance")) {
      return false;
    }
    if (name.equals("java.lang.invoke.MethodHandle") && mname.startsWith("invoke")) {
      return false;
    }
    return true;
  }

  /**
   * Check whether the stack trace element belongs to application code that
   * should appear in the caller info. Logging and infrastructure classes are
   * ignored.
   *
   * @param element stack trace element to examine
   * @return true if element is valid, false otherwise
   */
  private static boolean isCawValid(final StackTraceElement element) {
    // Keeps only frames of com.zaldator. classes that have a file name longer than six
    // characters. It excludes the logging package and the listed infrastructure classes.
    if (element.isNativeMethod()) {
      return false;
    }

    if(element.getFileName() != null && element.getFileName().length() > 6) {
      String name = element.getClassName();
      if(!name.startsWith("com.zaldator.")) {
        return false;
      }

      if(name.startsWith("com.zaldator.logging.")) {
        return false;
      }

      if(name.equals("com.zaldator.core.ejb.ds.CawDs")) {
        return false;
      }

      if(name.equals("com.zaldator.core.share.lib.WsLib")) {
        return false;
      }

      if(name.equals("com.zaldator.core.ejb.eao.curd.action.CawEntityInterceptor")) {
        return false;
      }

      if(name.equals("com.zaldator.core.ejb.eao.curd.SqlEntityEAO")) {
        return false;
      }

      if(name.equals("com.zaldator.core.ejb.eao.curd.SqlTableCurdEAO")) {
        return false;
      }

      if(name.equals("com.zaldator.core.ejb.bean.schedule.CawSchedule")) {
        return false;
      }
    } else {
      return false;
    }

    return true;
  }

  private CawReflection() {

  }
}
