package com.zalrobex.weplansdk

import com.zalrobex.utils.date.WeplanDate

/**
 * A SIM of the device, with the account, line and device it belongs to.
 */
interface SubscriptionInfo : SubscriptionCoverage {
    fun getWeplanAccountId(): Int
    fun getRelationLinePlanId(): Int
    fun getRelationWeplanDeviceId(): Int
    fun getCreationDate(): WeplanDate
    fun getMcc(): Int
    fun getMnc(): Int
    fun getCountryIso(): String
    fun getCarrierName(): String
    fun getDisplayName(): String
    fun getIccId(): String
    fun getSubscriptionId(): Int
    fun isOptIn(): Boolean
}
