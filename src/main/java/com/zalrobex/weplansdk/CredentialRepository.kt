/*
 * Keeps the host app's client credential in a private shared-preferences file of its own. Both
 * parts are put in one editor and applied together, so a later read sees both new parts or both
 * old ones. A part that is missing reads as an empty string.
 */
package com.zalrobex.weplansdk

import android.content.Context
import android.content.SharedPreferences

interface CredentialRepository {
    /**
     * With nothing stored, the credential is empty and so not valid.
     */
    fun getCredential(): Credential

    fun setCredential(credential: Credential)
}

object CredentialRepositoryFactory {
    fun create(context: Context): CredentialRepository = SharedPreferencesCredentialRepository(context)

    private class SharedPreferencesCredentialRepository(context: Context) : CredentialRepository {

        private val preferences: SharedPreferences =
            context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

        // With only one part stored, the other reads as empty, so the credential is still not
        // valid.
        override fun getCredential(): Credential = Credential(
            preferences.getString(KEY_CLIENT_ID, null) ?: "",
            preferences.getString(KEY_CLIENT_SECRET, null) ?: ""
        )

        override fun setCredential(credential: Credential) {
            preferences.edit()
                .putString(KEY_CLIENT_ID, credential.clientId)
                .putString(KEY_CLIENT_SECRET, credential.clientSecret)
                .apply()
        }
    }

    private const val PREFERENCES_NAME = "sdk_credential"
    private const val KEY_CLIENT_ID = "client_id"
    private const val KEY_CLIENT_SECRET = "client_secret"
}
