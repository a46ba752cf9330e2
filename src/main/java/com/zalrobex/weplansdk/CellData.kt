package com.zalrobex.weplansdk

import com.zalrobex.utils.date.WeplanDate

/**
 * What is known about a radio cell.
 */
interface CellData {
    val identity: CellIdentity
    val signalStrength: CellSignalStrength?
    val latestSignalStrength: CellSignalStrength?
    val type: CellType
    val date: WeplanDate
    val cellId: Long
}
