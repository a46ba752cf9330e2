/*
 * Reads the SDK account from a private shared preferences file. The factory keeps both the reader
 * and the account value class private, so callers see only the interface. Each getSdkAccount call
 * reads the preferences again and keeps no copy.
 */
package com.zalrobex.weplansdk

import android.content.Context
import android.content.SharedPreferences

/**
 * Where the SDK account is kept.
 */
interface SdkAccountDataSource {
    fun getSdkAccount(): SdkAccount
}

object SdkAccountDataSourceFactory {
    fun create(context: Context): SdkAccountDataSource = SharedPreferencesSdkAccountDataSource(context)

    /**
     * Reads the registered account from the SDK's shared preferences; with none stored it gives
     * SdkAccount.default.
     */
    private class SharedPreferencesSdkAccountDataSource(context: Context) : SdkAccountDataSource {

        private val preferences: SharedPreferences =
            context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

        override fun getSdkAccount(): SdkAccount =
            if (preferences.contains(KEY_ACCOUNT_ID)) {
                // The account id key alone decides whether an account is stored; a stored id with
                // no opt-in flag reads as not opted in.
                StoredSdkAccount(preferences.getInt(KEY_ACCOUNT_ID, 0), preferences.getBoolean(KEY_OPT_IN, false))
            } else {
                SdkAccount.default
            }
    }

    /**
     * Data class, so two accounts read with the same id and flag compare equal.
     */
    private data class StoredSdkAccount(private val accountId: Int, private val optIn: Boolean) : SdkAccount {
        override fun getWeplanAccountId(): Int = accountId
        override fun isOptIn(): Boolean = optIn
    }

    private const val PREFERENCES_NAME = "sdk_account"
    private const val KEY_ACCOUNT_ID = "account_id"
    private const val KEY_OPT_IN = "opt_in"
}
