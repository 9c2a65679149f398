/*
 * Stand-in for JDK 8's sun.misc.BASE64Decoder, which JDK 17 no longer has and no registry serves.
 * It holds only what CawClassLib and its callers use, and hands the work to java.util.Base64.
 * It is compiled on its own and joined to the module jdk.unsupported with --patch-module.
 */
package sun.misc;

import java.io.IOException;
import java.util.Base64;

public class BASE64Decoder {

  /**
   * Decodes Base64 text; line breaks in it are skipped, and text that is not Base64 throws.
   */
  public byte[] decodeBuffer(String text) throws IOException {
    try {
      return Base64.getMimeDecoder().decode(text);
    } catch (IllegalArgumentException e) {
      throw new IOException(e);
    }
  }
}
