/*
 * Creates the profile repository from preferences alone, with no context.
 */
package com.zalrobex.weplansdk

interface ProfileRepository

object ProfileRepositoryFactory {
    fun create(sdkPreferences: SdkPreferences): ProfileRepository = object : ProfileRepository {}
}
