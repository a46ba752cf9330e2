/*
 * Checks the throughput notification: once shown it is reposted as received bytes grow, and after
 * unregister it stops changing. Traffic totals come from Robolectric's traffic shadow, and time
 * passes by idling the main looper.
 */
package com.zalrobex.weplansdk

import android.app.Application
import android.app.NotificationManager
import com.zalrobex.sdk.core.domain.notification.controller.SdkNotificationKind
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowTrafficStats
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ThroughputNotificationTest {

    @Test
    fun registeredItFollowsTheThroughputAndUnregisteredItStops() {
        val context = RuntimeEnvironment.getApplication()
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
        val id = SdkNotificationKind.Throughput.notificationId
        // Both totals start at 0 so the first reading has a known baseline.
        ShadowTrafficStats.setTotalRxBytes(0)
        ShadowTrafficStats.setTotalTxBytes(0)
        val throughput = ThroughputNotification(context)
        throughput.show(context)
        val first = notifications.getNotification(id)
        assertNotNull(first)

        ShadowTrafficStats.setTotalRxBytes(1_000_000)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val second = notifications.getNotification(id)
        // A million bytes over one second of looper time posts a new notification object under the
        // same id.
        assertNotSame(first, second)

        throughput.unregister()
        ShadowTrafficStats.setTotalRxBytes(2_000_000)
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        // After unregister, raising the total to 2,000,000 over three more seconds leaves the last
        // notification in place.
        assertSame(second, notifications.getNotification(id))
    }
}
