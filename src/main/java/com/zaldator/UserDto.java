package com.zaldator;

/**
 * The user of the current thread, as CawContext holds it; the log steps print its key.
 */
public class UserDto {
  private String key;

  public String getKey() {
    return key;
  }

  public void setKey(String key) {
    this.key = key;
  }
}
