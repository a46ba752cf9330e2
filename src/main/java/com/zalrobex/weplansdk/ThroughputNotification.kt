/*
 * Shows an ongoing notification with the current upload and download throughput and the connection
 * type. register attaches one cached listener to a lazily fetched throughput repository. Each
 * event is stored in lastEvent and then updateNotification is called. createNotification reads
 * lastEvent only through computed properties, so every build uses the latest event. Before the
 * first event it falls back to zero rates, the unknown connection text and the no-traffic icon.
 */
package com.zalrobex.weplansdk

import android.app.Notification
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.provider.Settings
import com.zalrobex.sdk.core.R
import com.zalrobex.sdk.core.domain.notification.controller.SdkNotificationKind
import kotlin.math.pow
import kotlin.math.roundToInt

class ThroughputNotification(
    private val context: Context
) : SdkNotification(SdkNotificationKind.Throughput) {

    /**
     * Lazy, so RepositoryInjector is queried only on the first register or unregister, not when
     * the object is constructed.
     */
    private val repository: Lazy<WeplanRepository<ThroughputEvent>> = lazy {
        RepositoryInjector.get(context).getThroughputRepository()
    }

    private var lastEvent: ThroughputEvent? = null

    /**
     * A single cached instance, so unregister removes the very object that register added.
     */
    private val listener: WeplanListener<ThroughputEvent> by lazy {
        object : WeplanListener<ThroughputEvent> {

            override fun onEvent(event: ThroughputEvent) {
                lastEvent = event
                updateNotification()
            }

            override fun onError(weplanError: WeplanError) {}

        }
    }

    // Icon reflects which directions currently carry traffic
    private val ThroughputEvent?.iconResId
        get() = when {
            this == null -> R.drawable.sdk_throughput_swap_none
            // Rates are rounded to two decimals before comparing, so 0.004 counts as no traffic. A
            // negative rate matches no branch and falls to the no-traffic icon.
            this.getDownload().round(2) > 0.0 && this.getUpload().round(2) > 0.0 -> R.drawable.sdk_throughput_swap_both
            this.getDownload().round(2) > 0.0 && this.getUpload().round(2) == 0.0 -> R.drawable.sdk_throughput_swap_in
            this.getDownload().round(2) == 0.0 && this.getUpload().round(2) > 0.0 -> R.drawable.sdk_throughput_swap_out
            else -> R.drawable.sdk_throughput_swap_none
        }

    private val connectionText: String
        get() = context.getString(
            when (lastEvent?.getConnection()) {
                ConnectionType.WIFI -> R.string.notification_throughput_connection_wifi
                ConnectionType.MOBILE -> R.string.notification_throughput_connection_mobile
                // Roaming and tethering reuse the mobile wording, so the title cannot tell them
                // apart from plain mobile.
                ConnectionType.ROAMING -> R.string.notification_throughput_connection_mobile
                ConnectionType.TETHERING -> R.string.notification_throughput_connection_mobile
                ConnectionType.UNKNOWN -> R.string.notification_throughput_connection_unknown
                null -> R.string.notification_throughput_connection_unknown
            }
        )

    /**
     * Reads as 0.0 until an event has arrived.
     */
    private val upload: Double
        get() = lastEvent?.getUpload()?.round(2) ?: 0.0

    private val download: Double
        get() = lastEvent?.getDownload()?.round(2) ?: 0.0

    private val title: String
        get() = context.resources.getString(
            R.string.notification_throughput_title,
            connectionText,
            upload,
            download
        )
    private val body: String
        get() = context.resources.getString(R.string.notification_throughput_body)

    /**
     * Scales, rounds to the nearest integer and scales back: 3.14159 becomes 314.159, then 314,
     * then 3.14.
     */
    fun Double.round(decimals: Int = 2): Double {
        val pow = 10.0.pow(decimals)
        return (this * pow).roundToInt() / pow
    }

    @Suppress("DEPRECATION")
    override fun createNotification(channelId: String): Notification {
        val notificationBuilder = Notification.Builder(context, channelId)
            .setStyle(
                Notification.InboxStyle()
                    // Set the first line of text after the detail section in the big form of the template
                    .setSummaryText(title)
                    .setBigContentTitle(body)
            )
            .setSmallIcon(lastEvent.iconResId)
            .setChannelId(channelId)
            .setVisibility(Notification.VISIBILITY_SECRET)
            .setCategory(Notification.CATEGORY_SERVICE)

        // If no intent is returned, the notification is built without a tap action.
        createContentIntent(channelId)?.also {
            notificationBuilder.setContentIntent(it)
        }

        return notificationBuilder.build()
    }

    private fun createContentIntent(channelId: String): PendingIntent? {
        // Tapping opens the system notification settings for this app's channel, identified by the
        // package name and the channel id.
        val notifyIntent =
            Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                .putExtra(Settings.EXTRA_CHANNEL_ID, channelId)
        val stackBuilder = TaskStackBuilder.create(context)
        stackBuilder.addNextIntentWithParentStack(notifyIntent)
        return stackBuilder.getPendingIntent(0, FlagIfNeeded.getPendingIntentFlags(context))
    }

    override fun register() {
        repository.value.addListener(listener)
    }

    override fun unregister() {
        repository.value.removeListener(listener)
    }
}
