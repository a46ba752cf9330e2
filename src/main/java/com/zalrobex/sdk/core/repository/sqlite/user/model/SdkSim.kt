/*
 * ORMLite entity for the sdk_sim table that also serves as the SubscriptionInfo it stores. Used as
 * a function, it copies another SubscriptionInfo into its columns and returns itself, so a new or
 * loaded row can be filled before saving. The getters read those columns back, turning stored
 * millis and coverage ints into WeplanDate and CoverageLevel. updateCoverage later rewrites only
 * the two coverage columns.
 */
package com.zalrobex.sdk.core.repository.sqlite.user.model

import com.zalrobex.utils.date.WeplanDate
import com.zalrobex.weplansdk.CoverageLevel
import com.zalrobex.weplansdk.SdkAccount
import com.zalrobex.weplansdk.SubscriptionCoverage
import com.zalrobex.weplansdk.SubscriptionInfo
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "sdk_sim")
internal class SdkSim: SubscriptionInfo, (SubscriptionInfo) -> SdkSim {

    /**
     * Primary key read from _id; invoke never copies it, so refilling a loaded row keeps its
     * identity.
     */
    @DatabaseField(generatedId = true, allowGeneratedIdInsert = true, columnName = "_id")
    private var id: Int = 0

    @DatabaseField(columnName = "id_weplan_account")
    private var weplanAccountId: Int = 0

    @DatabaseField(columnName = "id_relation_line_plan")
    private var relationLinePlanId: Int = 0

    @DatabaseField(columnName = "id_relation_weplan_device")
    private var relationWeplanDevice: Int = 0

    @DatabaseField(columnName = "creation_timestamp")
    private var creationTimestamp: Long = 0

    @DatabaseField(columnName = "mcc")
    private var mcc: Int = 0

    @DatabaseField(columnName = "mnc")
    private var mnc: Int = 0

    @DatabaseField(columnName = "country_iso")
    private var countryIso: String = ""

    @DatabaseField(columnName = "carrier_name")
    private var carrierName: String = ""

    @DatabaseField(columnName = "display_name")
    private var displayName: String = ""

    @DatabaseField(columnName = "icc_id")
    private var iccId: String = ""

    @DatabaseField(columnName = "subscriber_id")
    private var subscriberId: String = ""

    /**
     * Holds -1 until invoke or setSubscriptionId sets it.
     */
    @DatabaseField(columnName = "subscription_id")
    private var subscriptionId: Int = -1

    /**
     * Stored as CoverageLevel.value and mapped back with CoverageLevel.get in getNetworkCoverage;
     * cellCoverage works the same way.
     */
    @DatabaseField(columnName = "network_coverage")
    private var networkCoverage: Int = CoverageLevel.COVERAGE_UNKNOWN.value

    @DatabaseField(columnName = "cell_coverage")
    private var cellCoverage: Int = CoverageLevel.COVERAGE_UNKNOWN.value

    /**
     * apply returns this same instance, so the mapping changes the receiver instead of creating a
     * new SdkSim.
     */
    override fun invoke(sim: SubscriptionInfo) = apply {
        weplanAccountId = sim.getWeplanAccountId()
        relationLinePlanId = sim.getRelationLinePlanId()
        relationWeplanDevice = sim.getRelationWeplanDeviceId()
        // Only the millisecond value is kept; getCreationDate builds a new WeplanDate from it on
        // every call.
        creationTimestamp = sim.getCreationDate().millis
        mcc = sim.getMcc()
        mnc = sim.getMnc()
        countryIso = sim.getCountryIso()
        carrierName = sim.getCarrierName()
        displayName = sim.getDisplayName()
        iccId = sim.getIccId()
        subscriptionId = sim.getSubscriptionId()
        networkCoverage = sim.getNetworkCoverage().value
        cellCoverage = sim.getCellCoverage().value
    }

    override fun getWeplanAccountId(): Int = weplanAccountId

    override fun getRelationLinePlanId(): Int = relationLinePlanId

    override fun getRelationWeplanDeviceId(): Int = relationWeplanDevice

    override fun getCreationDate(): WeplanDate = WeplanDate(creationTimestamp)

    override fun getMcc(): Int = mcc

    override fun getMnc(): Int = mnc

    override fun getCountryIso(): String = countryIso

    override fun getCarrierName(): String = carrierName

    override fun getDisplayName(): String = displayName

    override fun getIccId(): String = iccId

    override fun getNetworkCoverage(): CoverageLevel = CoverageLevel.get(networkCoverage)

    override fun getCellCoverage(): CoverageLevel = CoverageLevel.get(cellCoverage)

    override fun getSubscriptionId(): Int = subscriptionId

    fun setSubscriptionId(subscriptionId: Int) {
        this.subscriptionId = subscriptionId
    }

    /**
     * Not a column: the answer comes from SdkAccount.default at call time, so every row gives the
     * same value.
     */
    override fun isOptIn(): Boolean = SdkAccount.default.isOptIn()

    fun updateCoverage(subscriptionCoverage: SubscriptionCoverage) {
        networkCoverage = subscriptionCoverage.getNetworkCoverage().value
        cellCoverage = subscriptionCoverage.getCellCoverage().value
    }
}
