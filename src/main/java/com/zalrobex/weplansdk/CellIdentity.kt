package com.zalrobex.weplansdk

/**
 * Identifies a radio cell. Ranges follow 3GPP; android.telephony.CellInfo.UNAVAILABLE and any other
 * value out of range make an identity invalid.
 */
interface CellIdentity {
    val cellId: Long
    fun isValid(): Boolean

    object Unknown : CellIdentity {
        override val cellId: Long = -1L
        override fun isValid(): Boolean = false
    }
}

/**
 * 5G NR cell: 36-bit NR cell identity.
 */
data class NrCellIdentity(val nci: Long, val pci: Int, val nrarfcn: Int) : CellIdentity {
    override val cellId: Long
        get() = nci

    override fun isValid(): Boolean = nci in 0..68_719_476_735L
}

/**
 * LTE cell: 28-bit E-UTRAN cell identity.
 */
data class LteCellIdentity(val ci: Int, val pci: Int, val earfcn: Int) : CellIdentity {
    override val cellId: Long
        get() = ci.toLong()

    override fun isValid(): Boolean = ci in 0..268_435_455
}

/**
 * WCDMA cell: 16-bit location area code and 28-bit UMTS cell identity.
 */
data class WcdmaCellIdentity(val lac: Int, val cid: Int) : CellIdentity {
    override val cellId: Long
        get() = cid.toLong()

    override fun isValid(): Boolean = lac in 0..65_535 && cid in 0..268_435_455
}

/**
 * GSM cell: 16-bit location area code and 16-bit cell identity.
 */
data class GsmCellIdentity(val lac: Int, val cid: Int) : CellIdentity {
    override val cellId: Long
        get() = cid.toLong()

    override fun isValid(): Boolean = lac in 0..65_535 && cid in 0..65_535
}

/**
 * CDMA cell: 16-bit base station identity.
 */
data class CdmaCellIdentity(val basestationId: Int) : CellIdentity {
    override val cellId: Long
        get() = basestationId.toLong()

    override fun isValid(): Boolean = basestationId in 0..65_535
}
