package com.zalrobex.weplansdk

import com.zalrobex.utils.date.WeplanDate

/**
 * When the device was seen on a cell.
 */
interface Connection {
    val date: WeplanDate

    /**
     * No connection known: its date is the epoch.
     */
    object Unknown : Connection {
        override val date: WeplanDate = WeplanDate(0L)
    }
}

data class CellConnection(override val date: WeplanDate) : Connection
