package com.zalrobex.weplansdk

/**
 * A signal reading of a radio cell; values in dBm, dB for rsrq and snr.
 */
interface CellSignalStrength {
    object Unknown : CellSignalStrength
}

data class NrCellSignal(val rsrp: Int, val rsrq: Int, val snr: Int) : CellSignalStrength

data class LteCellSignal(val rsrp: Int, val rsrq: Int, val rssi: Int) : CellSignalStrength

data class WcdmaCellSignal(val rscp: Int) : CellSignalStrength

data class GsmCellSignal(val rssi: Int) : CellSignalStrength

data class CdmaCellSignal(val dbm: Int) : CellSignalStrength
