/*
 * Checks FileSizeConverter.parse: a whole number with an optional unit B, k, m or g in either
 * case, scaled by powers of 1024, and zero for any other form.
 */
package com.zaldator.logging.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FileSizeConverterTest {

  @Test
  public void unitsArePowersOf1024InEitherCase() {
    assertEquals(512L, FileSizeConverter.parse("512"));
    assertEquals(5L, FileSizeConverter.parse("5B"));
    assertEquals(2048L, FileSizeConverter.parse("2k"));
    // 10M is 10 × 1024 × 1024 = 10485760; the next line shows that surrounding spaces are ignored.
    assertEquals(10485760L, FileSizeConverter.parse("10M"));
    assertEquals(3L * 1024 * 1024 * 1024, FileSizeConverter.parse(" 3g "));
  }

  @Test
  public void otherFormsGiveZero() {
    // Fractions, a sign, a space before the unit, two-letter units, a unit with no number and the
    // empty string all give 0 instead of throwing.
    for (String size : new String[] {"1.5m", "-1k", "10 m", "10mb", "k", ""}) {
      assertEquals(size, 0L, FileSizeConverter.parse(size));
    }
  }
}
