/*
 * Holds a javax.crypto Cipher and a running flag that starts false, both set and read through
 * plain accessors.
 */
package com.zaldator.fde;

import javax.crypto.Cipher;

class CawCipher {
  private Cipher cipher;
  private boolean running = false;

  public Cipher getCp() {
    return cipher;
  }

  public void setCp(Cipher cipher) {
    this.cipher = cipher;
  }

  public boolean isRunning() {
    return running;
  }

  public void setRunning(boolean running) {
    this.running = running;
  }
}
