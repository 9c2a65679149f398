/*
 * File handler that appends to a timestamped file in a log directory derived from the working
 * directory. It starts a new file on the first write after each local rollover time or when the
 * file outgrows a size limit. preWrite runs before each record: it decides whether to rotate,
 * closes the file and renames it with an end time, then opens a new file named for the current
 * minute. The size limit can be set from strings such as 10m through setSize.
 */
package com.zaldator.logging;

import com.zaldator.logging.util.FileSizeConverter;

import java.io.File;
import java.io.FileNotFoundException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.jboss.logmanager.ExtLogRecord;
import org.jboss.logmanager.handlers.FileHandler;

public class CawLogHandler extends FileHandler {

  /**
   * Defaults to 10485760 bytes. Through setSize, an unparseable string gives 0, so any non-empty
   * file rotates at the next size check.
   */
  private long rotateSize = 1024 * 1024 * 10;
  /**
   * Counts records since the last rotation, so the file length is read only once 3072 writes have
   * gone by.
   */
  private int writeCount = 0;
  private SimpleDateFormat timestampFormat = new SimpleDateFormat("yyMMdd-HHmm");
  private SimpleDateFormat hourMinuteFormat = new SimpleDateFormat("HHmm");
  private String filePath = "";
  /**
   * Epoch milliseconds of the next daily rotation, set by calcNextRollover.
   */
  private long nextRollover = Long.MAX_VALUE;

  public CawLogHandler() {
    super();
    this.setAppend(true);
    String binDir = System.getProperty("user.dir");
    String logPath = "";

    File file = new File(binDir);
    // With user.dir at /srv/app/bin the log directory becomes /srv/app/standalone/log/. If the
    // directory is missing or has no parent, it falls back to /opt/log/.
    if (file != null && file.exists()) {
      File parentDir = file.getParentFile();
      if (parentDir != null) {
        logPath = parentDir.getAbsolutePath() + File.separator + "standalone";
      }
    }

    if(logPath.isEmpty()) {
      logPath = File.separator + "opt";
    }

    filePath = logPath + File.separator + "log" + File.separator;

    // The startup file is named yyMMdd-HHmm plus s.log, while files opened by rotation lack the s.
    String fileName = filePath + timestampFormat.format(new Date()) + "s" + ".log";
    try {
      final File logFile = new File(fileName);
      this.setFile(logFile);
    } catch (FileNotFoundException e) {
      CawLog.logException(e);
    }

    calcNextRollover();
  }

  public void setSize(String size) {
    rotateSize = FileSizeConverter.parse(size);
  }

  /**
   * Override preWrite to count the written records and rotate the file when needed.
   *
   * @param record the log record being written
   */
  @Override
  protected void preWrite(ExtLogRecord record) {
    super.preWrite(record);
    writeCount++;
    boolean createNew = false;
    // Passing the rollover time forces a new file and moves the target a day ahead at once, so the
    // time check fires once per day.
    if(System.currentTimeMillis() >= nextRollover) {
      createNew = true;
      calcNextRollover();
    }

    // after 3072 writes, check the file size.
    if (!createNew && writeCount >= 1024 * 3) {
      final File file = getFile();
      if(file != null) {
        if (file.length() > rotateSize) {
          createNew = true;
        }
      } else {
        createNew = true;
      }
    }

    if (!createNew) {
      return;
    }

    // Resets on every rotation, including the daily one, so the next size check waits another 3072
    // writes.
    writeCount = 0;

    // need to create a new file
    try {
      File file = getFile();
      // Runs before the rename, so the renamed file is no longer the handler's target.
      setFile(null); // close the old file
      if(file != null) { // rename old file
        rotateFile(file);
      }
    } catch (Exception e) {
      CawLog.logException(e);
    }

    try {
      // create new one
      File file = new File(filePath + timestampFormat.format(new Date()) + ".log");
      setFile(file);
    } catch (FileNotFoundException e) {
      CawLog.logException(e);
    }

  }

  private void rotateFile(File file) {
    String fileName = file.getAbsolutePath();
    // Strips the four-character .log suffix and appends _to_ with the current HHmm, so X.log
    // rotated at 14:05 becomes X_to_1405.log. A failed rename is only printed to standard output.
    fileName = fileName.substring(0, fileName.length() - 4);
    fileName += "_to_" + hourMinuteFormat.format(new Date()) + ".log";
    File rotatedFile = new File(fileName);
    boolean renameDone = file.renameTo(rotatedFile);
    if(!renameDone) {
      System.out.println("rename log file with error : " + fileName);
    }
  }

  /**
   * Computes one second past the coming local midnight by setting today to 00:00:01 and adding a
   * day. For example, a call at 15:20 yields tomorrow at 00:00:01.
   */
  private void calcNextRollover() {
    Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
    calendar.setTimeInMillis(System.currentTimeMillis());
    calendar.set(Calendar.HOUR_OF_DAY, 0);
    calendar.set(Calendar.MINUTE, 0);
    calendar.set(Calendar.SECOND, 1);
    calendar.set(Calendar.MILLISECOND, 0);
    calendar.add(Calendar.DATE, 1);
    nextRollover = calendar.getTimeInMillis();
  }
}
