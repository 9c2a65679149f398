/*
 * Parses a trimmed size string of digits with an optional b, k, m or g suffix, in either case,
 * into bytes. Each unit step multiplies by 1024, and any string not matching the pattern returns
 * 0.
 */
package com.zaldator.logging.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FileSizeConverter {

  enum SizeUnit {
    b(0), k(1), m(2), g(3);

    private int count = 0;

    SizeUnit(int count) {
      this.count = count;
    }

    public int getCount() {
      return count;
    }

    public static int getCount(String unit) {
      return SizeUnit.valueOf(unit.toLowerCase()).getCount();
    }
  }

  private static final Pattern sizePattern = Pattern.compile("^[0-9]+[BbMmKkGg]?$");

  public static long parse(String size) {
    String trimmed = size.trim();
    Matcher m = sizePattern.matcher(trimmed);
    if(!m.matches()) {
      return 0;
    }
    char c = trimmed.charAt(trimmed.length() - 1);
    // no unit suffix: the value is in bytes
    if(Character.isDigit(c)) {
      return Long.parseLong(trimmed);
    }
    // The unit's count is the number of 1024 multiplications; for example, 10m has count 2, giving
    // 10 * 1024 * 1024 = 10485760.
    int count = SizeUnit.getCount(String.valueOf(c));
    long result = Long.parseLong(trimmed.substring(0, trimmed.length() - 1));
    for(int i = 0; i < count; i++) {
      result = result * 1024;
    }
    return result;
  }
}
