/*
 * Creates the coverage repository as an empty anonymous object on each call.
 */
package com.zalrobex.weplansdk

import android.content.Context

interface CoverageRepository

object CoverageRepositoryFactory {
    fun create(context: Context, sdkPreferences: SdkPreferences): CoverageRepository = object : CoverageRepository {}
}
