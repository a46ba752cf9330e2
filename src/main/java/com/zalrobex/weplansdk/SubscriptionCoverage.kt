/*
 * Coverage levels of a subscription, read separately for network and cell.
 */
package com.zalrobex.weplansdk

interface SubscriptionCoverage {
    fun getNetworkCoverage(): CoverageLevel
    fun getCellCoverage(): CoverageLevel
}
