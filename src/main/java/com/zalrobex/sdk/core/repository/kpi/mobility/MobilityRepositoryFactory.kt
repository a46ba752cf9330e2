/*
 * Builds the SDK's mobility repository as a fresh anonymous object with no members on each call to
 * create.
 */
package com.zalrobex.sdk.core.repository.kpi.mobility

import android.content.Context
import com.zalrobex.weplansdk.MobilityRepository
import com.zalrobex.weplansdk.SdkPreferences

object MobilityRepositoryFactory {
    fun create(context: Context, sdkPreferences: SdkPreferences): MobilityRepository = object : MobilityRepository {}
}
