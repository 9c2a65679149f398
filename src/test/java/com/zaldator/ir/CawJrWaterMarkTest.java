/*
 * Stores two watermark images by name and checks that a stored name gives its image code and a
 * name never stored gives null.
 */
package com.zaldator.ir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class CawJrWaterMarkTest {

  @Test
  public void givesTheImageCodeStoredUnderANameAndNullForAnUnknownName() {
    CawJrWaterMark waterMarks = new CawJrWaterMark();
    waterMarks.putWarkMark("draft", "DRAFT-IMAGE");
    waterMarks.putWarkMark("copy", "COPY-IMAGE");
    assertEquals("DRAFT-IMAGE", waterMarks.getWaterMark("draft"));
    assertNull(waterMarks.getWaterMark("final"));
  }
}
