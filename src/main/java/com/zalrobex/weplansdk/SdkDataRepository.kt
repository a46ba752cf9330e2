/*
 * Each create call returns a new SdkDataRepository object with no members.
 */
package com.zalrobex.weplansdk

import android.content.Context

interface SdkDataRepository

object SdkDataRepositoryFactory {
    fun create(context: Context, sdkRepository: SdkRepository): SdkDataRepository = object : SdkDataRepository {}
}
