package com.zalrobex.utils.logger

import android.util.Log

/**
 * The SDK's log, written to logcat under one tag.
 */
object Logger {

    private const val TAG = "Sdk"

    fun info(message: String) {
        Log.i(TAG, message)
    }

    fun error(throwable: Throwable, message: String) {
        Log.e(TAG, message, throwable)
    }
}
