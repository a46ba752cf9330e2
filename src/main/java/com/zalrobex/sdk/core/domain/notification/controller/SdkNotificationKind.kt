package com.zalrobex.sdk.core.domain.notification.controller

/**
 * The SDK's notifications. Each is posted under the id of its notification mode, on its channel.
 */
enum class SdkNotificationKind(val notificationId: Int, val channelId: String) {
    Throughput(NotificationMode.Throughput.id, "coverage_analytics")
}
