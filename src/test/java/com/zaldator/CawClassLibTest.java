/*
 * Exercises the CawClassLib wrappers one per test: each gets an object or does an action through a
 * CawClassLib static method, then checks the result with the plain JDK or library API that the
 * object belongs to. Only the TemporaryFolder rule is shared; the tests are otherwise independent
 * and may run in any order. Some need the environment to cooperate: the script test asks for an
 * engine named nashorn, the process test runs echo, and the SQL test opens an H2 in-memory
 * database.
 */
package com.zaldator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Proxy;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.el.ELContext;
import javax.el.ExpressionFactory;
import javax.el.StandardELContext;
import javax.script.ScriptEngineManager;
import javax.servlet.http.HttpServletResponse;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;

public class CawClassLibTest {

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  @Test
  public void cipherEncryptsAndDecryptsWithA16ByteKey() throws Exception {
    // Sixteen ASCII bytes make a 128-bit AES key; the one key and one Cipher object serve both
    // directions, so the cipher is initialised again for decryption below.
    SecretKeySpec key = new SecretKeySpec("0123456789abcdef".getBytes(StandardCharsets.UTF_8), "AES");
    Cipher cipher = CawClassLib.getCipher();
    cipher.init(Cipher.ENCRYPT_MODE, key);
    byte[] secret = cipher.doFinal("secret text".getBytes(StandardCharsets.UTF_8));
    // Re-initialising switches the same Cipher to decrypt mode; without it the second doFinal
    // would encrypt the ciphertext again instead of restoring the text.
    cipher.init(Cipher.DECRYPT_MODE, key);
    assertEquals("secret text", new String(cipher.doFinal(secret), StandardCharsets.UTF_8));
  }

  @Test
  public void md5OfAbc() throws Exception {
    byte[] digest = CawClassLib.getMd5().digest("abc".getBytes(StandardCharsets.UTF_8));
    // BigInteger(1, digest) reads the 16 digest bytes as a positive number, and %032x pads with
    // leading zeros so a digest starting with small bytes still prints as 32 hex digits.
    assertEquals("900150983cd24fb0d6963f7d28e17f72", String.format("%032x", new BigInteger(1, digest)));
  }

  @Test
  public void base64RoundTrip() throws Exception {
    // 0xfe and 0xff are negative as Java bytes, so they check that high values survive; six bytes
    // encode to eight Base64 characters with no padding.
    byte[] data = {0, 1, 2, (byte) 0xfe, (byte) 0xff, 'a'};
    String text = CawClassLib.BASE64Encoder().encode(data);
    assertArrayEquals(data, CawClassLib.BASE64Decoder().decodeBuffer(text));
  }

  @Test
  public void xmlIsParsedAndTransformed() throws Exception {
    InputStream xml = new ByteArrayInputStream("<order id=\"7\"><item>pen</item></order>".getBytes(StandardCharsets.UTF_8));
    Document doc = CawClassLib.parseDoc(CawClassLib.getDocFactory().newDocumentBuilder(), xml);
    assertEquals("7", doc.getDocumentElement().getAttribute("id"));

    StringWriter out = new StringWriter();
    // A Transformer made with no stylesheet copies the DOM unchanged, so the serialized text must
    // still hold the item element.
    CawClassLib.getTransFactoty().newTransformer().transform(new DOMSource(doc), new StreamResult(out));
    assertTrue(out.toString(), out.toString().contains("<item>pen</item>"));
  }

  @Test
  public void valueExpressionIsEvaluated() {
    ExpressionFactory factory = ExpressionFactory.newInstance();
    ELContext context = new StandardELContext(factory);
    // The EL expression multiplies 6 by 7 and the result is coerced to Integer, so it equals the
    // boxed 42.
    Object value = CawClassLib.createValueExpression(factory, context, "${6 * 7}", Integer.class).getValue(context);
    assertEquals(42, value);
  }

  @Test
  public void scriptIsEvaluated() throws Exception {
    // In JavaScript a string plus a number concatenates, so the expected value is the string a42.
    Object value = CawClassLib.evalJS(new ScriptEngineManager().getEngineByName("nashorn"), "'a' + (6 * 7)");
    assertEquals("a42", value);
  }

  @Test
  public void classIsLoadedByName() throws Exception {
    Class<?> loaded = CawClassLib.forname("java.util.ArrayList", getClass().getClassLoader());
    assertSame(ArrayList.class, loaded);
    // isSameClass is given only the simple name ArrayList and is still expected to match the
    // loaded class.
    assertTrue(CawClassLib.isSameClass("ArrayList", loaded));
  }

  @Test
  public void temporaryFileIsWrittenAndReadBack() throws Exception {
    // The file is made inside the rule's folder, which JUnit deletes after the test.
    File file = CawClassLib.createTempFile("caw", ".txt", folder.getRoot());
    // Closing the writer with try-with-resources flushes it before the file is read back;
    // otherwise the text could still sit in the buffer.
    try (Writer out = new FileWriter(file)) {
      CawClassLib.write_w(out, "written");
    }
    assertEquals("written", new String(Files.readAllBytes(CawClassLib.getPath(file.getPath()))));
  }

  @Test
  public void processOutputIsRead() throws Exception {
    // echo prints its argument and a newline, so the expected output ends in \n; readAllBytes
    // reads until the process closes its output, and only then is the exit code of 0 checked.
    Process process = CawClassLib.exeCmdProcess(new String[] {"echo", "from a process"});
    String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    assertEquals(0, process.waitFor());
    assertEquals("from a process\n", out);
  }

  @Test
  public void sqlRowIsWrittenWithAParameterAndReadBack() throws Exception {
    // The in-memory database lives while this connection is open, so the table and row disappear
    // when try-with-resources closes it.
    try (Connection conn = DriverManager.getConnection("jdbc:h2:mem:caw")) {
      CawClassLib.execute_Stat(CawClassLib.createStatement_Conn(conn), "CREATE TABLE note (text VARCHAR(40))");
      // The apostrophe goes in through a bound parameter, so the SQL text needs no quoting and the
      // value must come back unchanged.
      PreparedStatement insert = CawClassLib.prepareStatement_Conn(conn, "INSERT INTO note (text) VALUES (?)");
      insert.setString(1, "it's kept");
      insert.executeUpdate();
      ResultSet rows = CawClassLib.createStatement_Conn(conn).executeQuery("SELECT text FROM note");
      assertTrue(rows.next());
      assertEquals("it's kept", rows.getString(1));
    }
  }

  @Test
  public void redirectIsSent() throws Exception {
    AtomicReference<Object> location = new AtomicReference<>();
    // A dynamic proxy implements the servlet response: every call returns null and only
    // sendRedirect records its first argument, which lets the test see the location passed
    // through.
    HttpServletResponse response = (HttpServletResponse) Proxy.newProxyInstance(
        getClass().getClassLoader(), new Class<?>[] {HttpServletResponse.class}, (proxy, method, args) -> {
          if (method.getName().equals("sendRedirect")) {
            location.set(args[0]);
          }
          return null;
        });
    CawClassLib.sendRedirect(response, "/login");
    assertEquals("/login", location.get());
  }
}
