/*
 * Keeps watermark image codes in a HashMap by name; putting an existing name replaces its code,
 * and an unknown name returns null.
 */
package com.zaldator.ir;

import java.util.HashMap;
import java.util.Map;

public class CawJrWaterMark {
  private final Map<String, String> waterMarks = new HashMap<>();

  public String getWaterMark(String name) {
    return waterMarks.get(name);
  }

  public void putWarkMark(String name, String imageCode) {
    waterMarks.put(name, imageCode);
  }
}
