/*
 * Implements LogSupport by passing each builder's text to a log4j Logger at info, warn or error
 * level, and hands the support intent and the log file list to AppLog. Construction stores the
 * object in this class's companion and in LogSupport's companion, then initialises AppLog with the
 * context, so an instance must be built before anything reads either field.
 */
package app.support.log

import android.content.Context
import android.content.Intent
import app.device.add.AppLog
import org.apache.log4j.Logger
import java.io.File

class LogSupportImpl(private val context: Context, val logger: Logger) : LogSupport {

    private val maxLength = 8_000

    init {
        // This sets the lateinit companion field; reading it before any instance exists throws
        // UninitializedPropertyAccessException.
        instance = this
        LogSupport.instance = this
        AppLog.init(context)
    }

    companion object {
        lateinit var instance: LogSupportImpl
    }

    override fun getSupportIntent(): Intent = AppLog.buildEmailIntent(context, "com.renlario.juicenetenterprise")

    override fun getLogFiles(): List<File> = AppLog.getLogFiles()

    // On OutOfMemoryError only the first maxLength characters are logged
    override fun logInfo(statusMessageBuilder: StringBuilder?) {
        try {
            logger.info(statusMessageBuilder)
        } catch (exception: OutOfMemoryError) {
            logger.info(statusMessageBuilder?.substring(0, maxLength))
        }
    }

    override fun logWarning(statusMessageBuilder: StringBuilder?) {
        try {
            logger.warn(statusMessageBuilder)
        } catch (exception: OutOfMemoryError) {
            logger.warn(statusMessageBuilder?.substring(0, maxLength))
        }
    }

    /**
     * A null builder sends null to the logger in both branches, because the safe call in the catch
     * yields null.
     */
    override fun logError(statusMessageBuilder: StringBuilder?) {
        try {
            logger.error(statusMessageBuilder)
        } catch (exception: OutOfMemoryError) {
            logger.error(statusMessageBuilder?.substring(0, maxLength))
        }
    }
}
