/*
 * Creates the location repository as an empty anonymous object on each call.
 */
package com.zalrobex.weplansdk

import android.content.Context

interface LocationRepository

object LocationRepositoryFactory {
    fun create(context: Context, sdkPreferences: SdkPreferences): LocationRepository = object : LocationRepository {}
}
