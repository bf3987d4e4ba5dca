/*
 * Sends debug messages and errors to Logcat under one fixed tag.
 */
package app.logging

import android.util.Log

/**
 * The app's one logger.
 */
object AppLogger {
    private const val TAG = "BrateVex"

    @JvmStatic
    fun log(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    fun error(throwable: Throwable) {
        // A throwable with no message logs null as its text, but the stack trace is still
        // attached.
        Log.e(TAG, throwable.message, throwable)
    }
}
