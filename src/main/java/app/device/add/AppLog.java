/*
 * Sets up log4j to write to logcat and to a size-rolled file under the app's private files
 * directory, and wraps that logger in static helpers. Each helper returns quietly while logger is
 * null, which holds until init succeeds, so calls made earlier are dropped. The prefixed helpers
 * only tag the text and pass it to info or error. getLogFiles finds the live file and its backups;
 * deleteLog removes them and buildEmailIntent attaches them through a FileProvider.
 */
package app.device.add;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import de.mindpipe.android.logging.log4j.LogConfigurator;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class AppLog {

  public static String logPath;
  public static Logger logger;

  public final static LogConfigurator configurator;

  static {
    new SimpleDateFormat("yy MM-dd HH:mm:ss");
    configurator = new LogConfigurator();
  }

  public static void init(Context context) {
    //Set up a new configuration to use Logcat and a file appender.
    String basePath = context.getFilesDir().getAbsolutePath();

    AppLog.logPath = basePath + "/ev_juice_net/Logs/EMWlog.log";
    try {
      configurator.setFileName(AppLog.logPath);
      // Rolls over at 1 MiB (1048576 bytes); with two backups, at most three files of about 1 MiB
      // each exist.
      configurator.setMaxFileSize(1024 * 1024);
      configurator.setFilePattern("%d - %p : %m%n\n");
      configurator.setMaxBackupSize(2);
      configurator.setUseLogCatAppender(true);
      configurator.configure();
    } catch (Exception e) {
      e.printStackTrace();
      // Returning here leaves logger null, so every later logging call is silently skipped.
      return;
    }
    AppLog.logger = Logger.getLogger("logger_name");
  }

  public static String formatMessage(String request, String message, String response) {
    try {
      // The first parameter fills the REQUEST slot and the second leads; for example
      // formatMessage("q", "m", "r") yields "m; \nREQUEST: q; \nRESPONSE: r".
      return String.format("%s; \nREQUEST: %s; \nRESPONSE: %s", message, request, response);
    } catch (Exception e) {
      return null;
    }
  }

  public static Intent buildEmailIntent(Context context, String appName) {
    Intent emailIntent=new Intent(Intent.ACTION_SEND_MULTIPLE);
    emailIntent.setType("text/plain");
    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { "logs@support.example" });
    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "JuicePass Log");
    List<File> logFiles = AppLog.getLogFiles();
    ArrayList<Uri> uris = new ArrayList<Uri>();
    for (int i = 0; i < logFiles.size(); i++) {
      // The authority must match a FileProvider declared for this app, or getUriForFile throws
      // IllegalArgumentException.
      uris.add(FileProvider.getUriForFile(context, appName+".provider", logFiles.get(i)));
    }
    emailIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
    emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

    return Intent.createChooser(emailIntent, "Send email...");
  }

  public synchronized static List<File> getLogFiles() {
    List<File> logFiles = new ArrayList<>();
    int i = 0;

    // Probes the live file, then logPath.1 and logPath.2, matching the two backups. Missing files
    // are skipped, so the list may be empty. init must run first, since new File(null) throws
    // NullPointerException.
    while (i <= 2) {
      String fileName = AppLog.logPath;
      if (i != 0) {
        fileName += "." + i;
      }
      File file = new File(fileName);
      if (file.exists()) {
        logFiles.add(file);
      }
      i++;
    }
    return logFiles;
  }

  public static void info(String message) {
    if (logger == null) {
      return;
    }
    try {
      logger.info(message);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static void logMessage(String message) {
    AppLog.info("WiConnect : " + message);
  }

  public static void logRequest(String message, boolean isPost) {
    if (isPost){
      AppLog.info("WiConnect POST request: " + message);
    } else{
      AppLog.info("WiConnect GET request: " + message);
    }
  }

  public static void logResponse(String message) {
    AppLog.info("WiConnect response: " + message);
  }

  public static void error(String message) {
    if (logger == null) {
      return;
    }
    try {
      logger.error(message);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static void logErrorWithBody(String message, String body) {
    // The arguments shift through formatMessage, so the body leads and the message sits under
    // REQUEST: logErrorWithBody("m", "b") logs "b; \nREQUEST: m; \nRESPONSE: non".
    AppLog.error(formatMessage(message, body, "non"));
  }

  public static void logErrorMessage(String message) {
    AppLog.error("WiConnect error: " + message);
  }

  public static void logErrorResponse(String message, String response) {
    AppLog.error("WiConnect error: " + formatMessage(message, response, "non"));
  }

  public static void warn(String message) {
    String fullMessage = "WiConnect error: " + message;
    if (logger == null) {
      return;
    }
    try {
      logger.warn(fullMessage);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Deletes the log files that getLogFiles finds; needs init first.
   */
  public synchronized static void deleteLog() {
    for (File file : getLogFiles()) {
      file.delete();
    }
  }
}
