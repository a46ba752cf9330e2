/*
 * Creates the radio repository as an empty anonymous object on each call.
 */
package com.zalrobex.weplansdk

import android.content.Context

interface RadioRepository

object RadioRepositoryFactory {
    fun create(context: Context, sdkPreferences: SdkPreferences): RadioRepository = object : RadioRepository {}
}
