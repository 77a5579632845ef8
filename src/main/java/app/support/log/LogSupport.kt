package app.support.log

import android.content.Intent
import java.io.File

/**
 * Each log method accepts a null builder.
 */
interface LogSupport {

    fun getSupportIntent(): Intent

    fun getLogFiles(): List<File>

    fun logInfo(statusMessageBuilder: StringBuilder?)

    fun logWarning(statusMessageBuilder: StringBuilder?)

    fun logError(statusMessageBuilder: StringBuilder?)

    companion object {
        /**
         * The app's log support once the graph has made it; null before that.
         */
        var instance: LogSupportImpl? = null
    }
}
