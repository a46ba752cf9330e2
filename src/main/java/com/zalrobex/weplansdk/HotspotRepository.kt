/*
 * Creates the hotspot repository as an empty anonymous object per call.
 */
package com.zalrobex.weplansdk

import android.content.Context

interface HotspotRepository

object HotspotRepositoryFactory {
    fun create(context: Context): HotspotRepository = object : HotspotRepository {}
}
