/*
 * Checks the app user id: with no app id set it equals the SDK account's formatted form, and after
 * a set it is that form and the app id joined by a colon. Setting a UUID uses its string form and
 * replaces the earlier "user-1" instead of appending to it.
 */
package com.zalrobex.sdk.core

import android.app.Application
import com.zalrobex.weplansdk.SdkAccountFormatter
import com.zalrobex.weplansdk.getSdkProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppUserIdManagerTest {

    @Test
    fun theSdkAccountAloneUntilAnAppIdIsSetThenBothJoined() {
        val context = RuntimeEnvironment.getApplication()
        val sdkUser = SdkAccountFormatter().format(getSdkProvider(context).getSdkAccount().get())

        assertEquals(sdkUser, AppUserIdManager.getAppUserId(context))
        AppUserIdManager.setAppUserId(context, "user-1")
        assertEquals("$sdkUser:user-1", AppUserIdManager.getAppUserId(context))
        val uuid = UUID.randomUUID()
        AppUserIdManager.setAppUserId(context, uuid)
        assertEquals("$sdkUser:$uuid", AppUserIdManager.getAppUserId(context))
    }
}
