/*
 * Stand-in for JDK 8's sun.misc.BASE64Encoder, which JDK 17 no longer has and no registry serves.
 * It holds only what CawClassLib and its callers use, and hands the work to java.util.Base64.
 * It is compiled on its own and joined to the module jdk.unsupported with --patch-module.
 */
package sun.misc;

import java.util.Base64;

public class BASE64Encoder {

  public String encode(byte[] data) {
    return Base64.getEncoder().encodeToString(data);
  }
}
