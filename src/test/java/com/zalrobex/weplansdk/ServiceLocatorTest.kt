/*
 * Checks how the locator caches what it provides: the event repository is built once and reused,
 * while the account session is rebuilt on every access until a credential is stored, and kept
 * after that.
 */
package com.zalrobex.weplansdk

import android.app.Application
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ServiceLocatorTest {

    @Test
    fun eachRepositoryIsBuiltOnceAndTheSessionCachedOnlyWithAValidCredential() {
        val locator: RepositoryProvider = ServiceLocator(RuntimeEnvironment.getApplication())

        assertSame(locator.eventRepository, locator.eventRepository)
        // The usage KPI repository and its settings are the same object.
        assertSame(locator.usageKpiRepository, locator.usageKpiSettings)
        assertNotSame(locator.sdkAccountSession, locator.sdkAccountSession)
        locator.credentialRepository.setCredential(Credential("id", "secret"))
        assertSame(locator.sdkAccountSession, locator.sdkAccountSession)
    }
}
