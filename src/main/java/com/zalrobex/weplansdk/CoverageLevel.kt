package com.zalrobex.weplansdk

/**
 * Coverage of a SIM, stored by [value]. The values follow android.telephony.ServiceState: in
 * service, out of service, emergency only and radio off.
 */
enum class CoverageLevel(val value: Int) {
    COVERAGE_UNKNOWN(-1),
    COVERAGE_ON(0),
    COVERAGE_OFF(1),
    COVERAGE_LIMITED(2),
    COVERAGE_NULL(3);

    companion object {
        /**
         * An unknown value reads as [COVERAGE_UNKNOWN].
         */
        fun get(value: Int): CoverageLevel = values().firstOrNull { it.value == value } ?: COVERAGE_UNKNOWN
    }
}
