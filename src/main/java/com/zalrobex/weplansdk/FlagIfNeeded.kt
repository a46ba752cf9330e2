package com.zalrobex.weplansdk

import android.app.PendingIntent
import android.content.Context
import android.os.Build

/**
 * Apps targeting Android 12 must say whether a PendingIntent is mutable when they run on it.
 */
object FlagIfNeeded {
    fun getPendingIntentFlags(context: Context): Int =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
            context.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_IMMUTABLE
        } else {
            0
        }
}
