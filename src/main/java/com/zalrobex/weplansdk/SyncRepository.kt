/*
 * Each create call returns a new SyncRepository with no members; no context is needed.
 */
package com.zalrobex.weplansdk

interface SyncRepository

object SyncRepositoryFactory {
    fun create(sdkPreferences: SdkPreferences): SyncRepository = object : SyncRepository {}
}
