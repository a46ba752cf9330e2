package com.zalrobex.weplansdk

/**
 * Gives the current SDK account.
 */
interface SdkAccountRepository {
    val sdkAccount: SdkAccount
}
