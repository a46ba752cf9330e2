package com.zalrobex.weplansdk

/**
 * Writes an account as the SDK user id, its account id in decimal, e.g. "1234".
 */
class SdkAccountFormatter {
    fun format(sdkAccount: SdkAccount): String = sdkAccount.getWeplanAccountId().toString()
}
