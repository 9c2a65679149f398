/*
 * Runs CawLog through a real CawLogHandler with Example's step formatter and checks the text that
 * lands in the handler's file. Before each test the log directory is emptied and a new handler is
 * joined to CawLog's logger; afterwards it is removed and closed and the user cleared, so each
 * test reads only its own file. written flushes before reading so buffered lines are included. The
 * line-number helpers let the chain test predict the caller step's output.
 */
package com.zaldator.caller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zaldator.CawContext;
import com.zaldator.UserDto;
import com.zaldator.example.Example;
import com.zaldator.logging.CawLog;
import com.zaldator.logging.CawLogHandler;
import com.zaldator.logging.util.CawReflection;

import java.io.File;
import java.nio.file.Files;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The logging jobs joined as the example joins them: a CawLogHandler with the steps in a
 * MultistepFormatter, on the logger that CawLog writes to.
 */
public class LoggingJobsTest {
  /**
   * Lines end with the platform separator, so the expectations use it rather than a bare \n.
   */
  private static final String EOL = System.lineSeparator();
  /** Where CawLogHandler writes: standalone/log beside the working directory. */
  private static final File LOG_DIR = new File(
      new File(System.getProperty("user.dir")).getAbsoluteFile().getParentFile(),
      "standalone" + File.separator + "log");

  private static final Logger logger = CawLog.getLogger();
  private CawLogHandler handler;

  @BeforeClass
  public static void loadCawReflection() {
    // Turned off so records go only to the handler joined here and not also to parent handlers.
    logger.setUseParentHandlers(false);
    // On this JDK its first use logs once that sun.reflect.Reflection is missing: not in a count.
    CawReflection.supportReflection();
  }

  @Before
  public void joinTheHandler() {
    // Files from earlier runs are deleted so the rotated-file count sees only this test's files;
    // listFiles gives null when the directory does not exist yet, which the loop condition allows.
    File[] earlier = LOG_DIR.listFiles();
    for (int i = 0; earlier != null && i < earlier.length; i++) {
      earlier[i].delete();
    }
    handler = new CawLogHandler();
    handler.setFormatter(Example.stepFormatter());
    logger.addHandler(handler);
  }

  @After
  public void dropTheHandler() {
    // Removing the handler before closing it keeps later records from reaching a closed handler.
    logger.removeHandler(handler);
    handler.close();
    CawContext.clearUser();
  }

  @Test
  public void facadeFillsPlaceholdersAtEachLevelAndLogsExceptions() throws Exception {
    CawLog.info("hello %p", 42);
    CawLog.warn("%p of %p reports are late", 3, 10);
    CawLog.error("cannot open %p", "report.pdf");
    // FINE is expected not to reach the file, which the hidden check below confirms.
    CawLog.log(Level.FINE, "hidden %p", 1);
    CawLog.log(Level.INFO, "given level %p", "info");
    CawLog.logException(new IllegalStateException("facade failure"));

    String text = written(handler.getFile());
    assertTrue(text, text.contains(" hello 42" + EOL));
    assertTrue(text, text.contains(" 3 of 10 reports are late" + EOL));
    assertTrue(text, text.contains(" cannot open report.pdf" + EOL));
    assertTrue(text, text.contains(" given level info" + EOL));
    assertFalse(text, text.contains("hidden"));
    assertTrue(text, text.contains("java.lang.IllegalStateException: facade failure"));
  }

  @Test
  public void linesOfTheCurrentUserStartWithItsKey() throws Exception {
    UserDto user = new UserDto();
    user.setKey("alice");
    CawContext.setUser(user);
    CawLog.info("user line");

    String text = written(handler.getFile());
    // The user step comes first in the formatter, so with a user set the file starts with the key
    // in braces and two spaces, then the caller chain.
    assertTrue(text, text.startsWith("{alice}  LoggingJobsTest["));
    assertTrue(text, text.endsWith("] user line" + EOL));
  }

  @Test
  public void linesNameTheCallingChainOutermostFirst() throws Exception {
    // outer is the line of the logFromHelper call below, the outer frame; logFromHelper returns
    // the line of its own CawLog.info call, the inner frame.
    int outer = nextLine();
    int inner = logFromHelper();

    String text = written(handler.getFile());
    assertTrue(text, text.contains("LoggingJobsTest[" + outer + "]-[" + inner + "] from the helper" + EOL));
  }

  @Test
  public void startsInStandaloneLogAndRotatesPastTheSize() throws Exception {
    File start = handler.getFile();
    assertEquals(LOG_DIR.getAbsolutePath(), start.getParentFile().getAbsolutePath());
    // The first file's name is six digits, a dash, four digits and an s before .log.
    assertTrue(start.getName(), start.getName().matches("\\d{6}-\\d{4}s\\.log"));

    // 1k means 1024 bytes. Although the 3071 filler lines go far past that, the test expects the
    // first file to stay current until the next record, which is the first one written to the new
    // file.
    handler.setSize("1k");
    for (int i = 1; i < 3072; i++) {
      CawLog.info("filler %p", i);
    }
    assertEquals(start, handler.getFile());
    CawLog.info("after rotation");

    File next = handler.getFile();
    // The new file's name lacks the s before .log.
    assertTrue(next.getName(), next.getName().matches("\\d{6}-\\d{4}\\.log"));
    assertFalse(start.exists());
    // base drops .log; exactly one file named base, _to_, four digits and .log must exist while
    // the original name is gone, and it holds the last filler line.
    String base = start.getName().substring(0, start.getName().length() - 4);
    File[] rotated = start.getParentFile().listFiles(
        (dir, name) -> name.startsWith(base + "_to_") && name.matches(".*_to_\\d{4}\\.log"));
    assertEquals(1, rotated.length);
    assertTrue(written(rotated[0]).contains(" filler 3071" + EOL));
    assertTrue(written(next).endsWith(" after rotation" + EOL));
    assertFalse(written(next).contains("filler"));
  }

  private int logFromHelper() {
    int line = nextLine();
    CawLog.info("from the helper");
    return line;
  }

  /** The line after the one that calls this. */
  private static int nextLine() {
    // Frame 0 is nextLine itself and frame 1 its caller, so adding one gives the line after the
    // call.
    return new Throwable().getStackTrace()[1].getLineNumber() + 1;
  }

  private String written(File file) throws Exception {
    // Flushing first makes sure every line written so far is in the file before it is read.
    handler.flush();
    return new String(Files.readAllBytes(file.toPath()));
  }
}
