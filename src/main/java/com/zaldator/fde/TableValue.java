/*
 * Declares lookup of a string value by key and retrieval of the list of keys.
 */
package com.zaldator.fde;

import java.util.List;

public interface TableValue {
  String getValue(String key);
  List<String> getKeyList();
}
