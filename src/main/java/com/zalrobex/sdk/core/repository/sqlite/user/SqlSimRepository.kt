/*
 * Stores each SIM subscription as one row, found by its subscription id. save inserts a row for a
 * new id and overwrites the matching row otherwise, and coverage updates change only a row already
 * there. Writing methods are synchronized on the repository, so one call's look-up and write do
 * not interleave with another's.
 */
package com.zalrobex.sdk.core.repository.sqlite.user

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper
import com.j256.ormlite.dao.Dao
import com.zalrobex.sdk.core.repository.sqlite.user.model.SdkSim
import com.zalrobex.weplansdk.SimRepository
import com.zalrobex.weplansdk.SubscriptionCoverage
import com.zalrobex.weplansdk.SubscriptionInfo

/**
 * SIMs as rows of sdk_sim. The database is opened on first use.
 */
internal class SqlSimRepository(private val databaseHelper: OrmLiteSqliteOpenHelper) : SimRepository {

    /**
     * Kotlin's lazy is synchronized by default, so concurrent first calls share one DAO.
     */
    private val dao: Dao<SdkSim, Int> by lazy {
        databaseHelper.getDao<Dao<SdkSim, Int>, SdkSim>(SdkSim::class.java)
    }

    /**
     * Takes the first row with that subscription id, or null when there is none.
     */
    private fun findBySubscriptionId(subscriptionId: Int): SdkSim? =
        dao.queryForEq(COLUMN_SUBSCRIPTION_ID, subscriptionId).firstOrNull()

    @Synchronized
    override fun save(sim: SubscriptionInfo) {
        val stored = findBySubscriptionId(sim.getSubscriptionId())
        if (stored == null) {
            dao.create(SdkSim()(sim))
        } else {
            // invoke keeps the row's _id, so the update overwrites that row.
            dao.update(stored(sim))
        }
    }

    /**
     * Each stored row is returned as it is, since a row is itself a SubscriptionInfo.
     */
    override fun getSims(): List<SubscriptionInfo> = dao.queryForAll()

    @Synchronized
    override fun updateCoverage(subscriptionId: Int, subscriptionCoverage: SubscriptionCoverage) {
        // An id with no stored row is ignored, and no row is created for it.
        findBySubscriptionId(subscriptionId)?.let {
            it.updateCoverage(subscriptionCoverage)
            dao.update(it)
        }
    }

    private companion object {
        const val COLUMN_SUBSCRIPTION_ID = "subscription_id"
    }
}
