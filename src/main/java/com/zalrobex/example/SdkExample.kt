package com.zalrobex.example

import android.content.Context
import com.zalrobex.sdk.core.AppUserIdManager
import com.zalrobex.weplansdk.Cell
import com.zalrobex.weplansdk.LteCellIdentity
import com.zalrobex.weplansdk.LteCellSignal

/**
 * The SDK calls a host app makes: its own user id, then a cell kept as JSON.
 */
object SdkExample {

    /**
     * Returns the combined user id, e.g. "0:user-42" before the SDK account is registered.
     */
    fun run(context: Context): String {
        AppUserIdManager.setAppUserId(context, "user-42")

        val cell = Cell.create(LteCellIdentity(ci = 26_383, pci = 101, earfcn = 6_300), LteCellSignal(rsrp = -95, rsrq = -10, rssi = -65))
        val restored = Cell.fromJson(cell.toJsonString())
        check(restored?.identity == cell.identity)

        return AppUserIdManager.getAppUserId(context)
    }
}
