package com.zalrobex.weplansdk

import android.content.Context

/**
 * The SDK's session for the credential it was opened with.
 */
interface SdkAccountSession

object SdkAccountSessionFactory {
    fun create(context: Context, credential: Credential, sdkPreferences: SdkPreferences): SdkAccountSession =
        CredentialSdkAccountSession(credential)

    private class CredentialSdkAccountSession(private val credential: Credential) : SdkAccountSession
}
