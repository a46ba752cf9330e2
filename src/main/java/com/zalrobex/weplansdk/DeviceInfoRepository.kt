/*
 * Creates the device-info repository as an empty anonymous object per call.
 */
package com.zalrobex.weplansdk

import android.content.Context

interface DeviceInfoRepository

object DeviceInfoRepositoryFactory {
    fun create(context: Context): DeviceInfoRepository = object : DeviceInfoRepository {}
}
