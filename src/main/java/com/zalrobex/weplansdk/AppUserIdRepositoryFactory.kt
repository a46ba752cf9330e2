/*
 * Gives the SDK a user id store backed by a private shared-preferences file. Each get call builds
 * a new store, but every store reads and writes the same file and key, so all of them see one
 * value.
 */
package com.zalrobex.weplansdk

import android.content.Context
import android.content.SharedPreferences

object AppUserIdRepositoryFactory {
    fun get(context: Context): AppUserIdRepository = SharedPreferencesAppUserIdRepository(context)

    /**
     * Stores the id in the SDK's shared preferences, so it is kept across restarts.
     */
    private class SharedPreferencesAppUserIdRepository(context: Context) : AppUserIdRepository {

        private val preferences: SharedPreferences =
            context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

        override fun setAppUserId(appUserId: String) {
            // apply writes to disk in the background, and a read right after it already sees the
            // new value in memory.
            preferences.edit().putString(KEY_APP_USER_ID, appUserId).apply()
        }

        override fun getAppUserId(): String = preferences.getString(KEY_APP_USER_ID, null) ?: ""
    }

    private const val PREFERENCES_NAME = "sdk_app_user_id"
    private const val KEY_APP_USER_ID = "app_user_id"
}
