package com.zalrobex.weplansdk

/**
 * The account the SDK is registered under.
 */
interface SdkAccount {
    fun getWeplanAccountId(): Int
    fun isOptIn(): Boolean

    companion object {
        /**
         * Stands for a device with no registered account: id 0, not opted in.
         */
        val default: SdkAccount = object : SdkAccount {
            override fun getWeplanAccountId(): Int = 0
            override fun isOptIn(): Boolean = false
        }
    }
}
