/*
 * Exception that logs its own message when both LogSupport.instance and the message are non-null.
 * It writes the message to the Crashlytics log and traces it with this exception through
 * LogSupport's logger. With a cause, the message is the cause's toString.
 */
package com.renlario.juicenetenterprise.services.api

import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.support.log.LogSupport

class IllegalServerResponseException : Exception {
    constructor(message: String) : super(message) {
        LogSupport.instance?.run {
            this@IllegalServerResponseException.message?.run {
                FirebaseCrashlytics.getInstance().log(this)
                logger.trace(this, this@IllegalServerResponseException)
            }
        }
    }

    constructor(cause: Throwable) : super(cause) {
        LogSupport.instance?.run {
            this@IllegalServerResponseException.message?.run {
                FirebaseCrashlytics.getInstance().log(this)
                logger.trace(this, this@IllegalServerResponseException)
            }
        }
    }
}
