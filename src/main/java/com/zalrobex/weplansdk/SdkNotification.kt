package com.zalrobex.weplansdk

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import com.zalrobex.sdk.core.R
import com.zalrobex.sdk.core.domain.notification.controller.SdkNotificationKind

/**
 * A notification that rebuilds itself when what it shows changes. While shown, every
 * updateNotification posts a fresh one under the kind's notification id and channel.
 */
abstract class SdkNotification(val kind: SdkNotificationKind) {

    private var notificationManager: NotificationManager? = null

    abstract fun createNotification(channelId: String): Notification

    /**
     * Starts following the data the notification shows.
     */
    abstract fun register()

    /**
     * Stops following the data the notification shows.
     */
    abstract fun unregister()

    /**
     * Creates the kind's channel if needed, posts the notification and starts following updates.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun show(context: Context) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(
            NotificationChannel(
                kind.channelId,
                context.getString(R.string.notification_channel_coverage_analytics),
                NotificationManager.IMPORTANCE_LOW
            )
        )
        notificationManager = manager
        register()
        updateNotification()
    }

    /**
     * Stops following updates and removes the notification.
     */
    fun hide() {
        unregister()
        notificationManager?.cancel(kind.notificationId)
        notificationManager = null
    }

    /**
     * Rebuilds the notification and posts it; does nothing while it is not shown.
     */
    protected fun updateNotification() {
        notificationManager?.notify(kind.notificationId, createNotification(kind.channelId))
    }
}
