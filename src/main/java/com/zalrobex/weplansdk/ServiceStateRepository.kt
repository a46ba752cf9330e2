/*
 * Each create call returns a new ServiceStateRepository object that declares no members.
 */
package com.zalrobex.weplansdk

import android.content.Context

interface ServiceStateRepository

object ServiceStateRepositoryFactory {
    fun create(context: Context, sdkPreferences: SdkPreferences): ServiceStateRepository = object : ServiceStateRepository {}
}
