/*
 * Creates the account-status repository as an empty anonymous object, a new one per create call.
 */
package com.zalrobex.weplansdk

import android.content.Context

interface AccountStatusRepository

object AccountStatusRepositoryFactory {
    fun create(context: Context, getSdkAccount: () -> SdkAccount): AccountStatusRepository = object : AccountStatusRepository {}
}
