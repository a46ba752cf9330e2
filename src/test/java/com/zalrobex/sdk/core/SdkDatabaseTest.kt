/*
 * Tests storage parts of the SDK core on a real SQLite database under Robolectric: a queue of
 * database changes, the SIM repository, and the lookup of notification modes by id.
 */
package com.zalrobex.sdk.core

import android.app.Application
import com.zalrobex.sdk.core.database.sdk.SdkDatabaseHelper
import com.zalrobex.sdk.core.database.sdk.changes.DatabaseChanges
import com.zalrobex.sdk.core.domain.notification.controller.NotificationMode
import com.zalrobex.utils.date.WeplanDate
import com.zalrobex.weplansdk.CoverageLevel
import com.zalrobex.weplansdk.DatabaseChange
import com.zalrobex.weplansdk.SimRepositoryFactory
import com.zalrobex.weplansdk.SubscriptionCoverage
import com.zalrobex.weplansdk.SubscriptionInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SdkDatabaseTest {

    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun aFailingChangeIsReportedAndTheLaterOnesStillRun() {
        val failures = mutableListOf<String>()
        val helper = SdkDatabaseHelper(context)
        // The error notificator collects each failure message so the test can count them; the
        // result is cast to the queue type to reach addChange.
        val queue = DatabaseChanges.createChangeQueue(context, object : DatabaseChanges.ErrorNotificator {
            override fun notifyError(exception: Exception, message: String) { failures.add(message) }
        }, helper.connectionSource, helper.writableDatabase, 0, 3) as DatabaseChanges.DatabaseChangeQueue
        var laterRan = false
        // Change 2 throws; the queue must report it and still go on to change 3.
        queue.addChange(2, object : DatabaseChange { override fun apply() = throw IllegalStateException("broken") })
        queue.addChange(3, object : DatabaseChange { override fun apply() { laterRan = true } })

        queue.apply()

        assertTrue(laterRan)
        assertEquals(1, failures.size)
    }

    @Test
    fun aSimIsStoredOnceReadBackAndItsCoverageUpdated() {
        val sims = SimRepositoryFactory.create(context)
        val sim = object : SubscriptionInfo {
            override fun getWeplanAccountId() = 5
            override fun getRelationLinePlanId() = 6
            override fun getRelationWeplanDeviceId() = 7
            override fun getCreationDate() = WeplanDate(1234L)
            override fun getMcc() = 214
            override fun getMnc() = 7
            override fun getCountryIso() = "es"
            override fun getCarrierName() = "Carrier"
            override fun getDisplayName() = "SIM 1"
            override fun getIccId() = "8934"
            override fun getSubscriptionId() = 1
            override fun isOptIn() = true
            override fun getNetworkCoverage() = CoverageLevel.COVERAGE_ON
            override fun getCellCoverage() = CoverageLevel.COVERAGE_OFF
        }
        // Saving the same subscription twice must leave one row; single() throws if there are none
        // or more than one.
        sims.save(sim)
        sims.save(sim)

        val stored = sims.getSims().single()
        assertEquals(214, stored.getMcc())
        // The creation date, display name and network coverage come back equal to what was saved.
        assertEquals(WeplanDate(1234L), stored.getCreationDate())
        assertEquals("SIM 1", stored.getDisplayName())
        assertEquals(CoverageLevel.COVERAGE_ON, stored.getNetworkCoverage())
        assertFalse(stored.isOptIn())

        // Coverage is updated by subscription id, 1 here, matching getSubscriptionId, and both
        // coverage levels are replaced.
        sims.updateCoverage(1, object : SubscriptionCoverage {
            override fun getNetworkCoverage() = CoverageLevel.COVERAGE_LIMITED
            override fun getCellCoverage() = CoverageLevel.COVERAGE_NULL
        })
        val updated = sims.getSims().single()
        assertEquals(CoverageLevel.COVERAGE_LIMITED, updated.getNetworkCoverage())
        assertEquals(CoverageLevel.COVERAGE_NULL, updated.getCellCoverage())
    }

    @Test
    fun notificationModesAreFoundByIdAndAnUnknownIdIsNone() {
        assertEquals(NotificationMode.Throughput, NotificationMode.get(7))
        // An id with no mode, 99 here, gives None rather than null or an exception.
        assertEquals(NotificationMode.None, NotificationMode.get(99))
    }
}
