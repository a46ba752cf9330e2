package com.zalrobex.weplansdk

import android.content.Context
import com.zalrobex.sdk.core.database.sdk.SdkDatabaseHelper
import com.zalrobex.sdk.core.repository.sqlite.user.SqlSimRepository

/**
 * The device's SIMs, one per subscription id.
 */
interface SimRepository {

    /**
     * Adds the SIM, or overwrites the stored one with the same subscription id.
     */
    fun save(sim: SubscriptionInfo)

    fun getSims(): List<SubscriptionInfo>

    /**
     * Sets the coverage of the stored SIM with that subscription id; without one it does nothing.
     */
    fun updateCoverage(subscriptionId: Int, subscriptionCoverage: SubscriptionCoverage)
}

object SimRepositoryFactory {
    fun create(context: Context): SimRepository = SqlSimRepository(SdkDatabaseHelper(context))
}
