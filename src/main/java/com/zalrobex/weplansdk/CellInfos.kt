/*
 * Read-only views of a cell's identity and signal, one pair per radio technology. Each view sits
 * under a common marker interface, so CellMetrics can bound its type parameters. The LTE and NR
 * signal views share rsrp and rsrq but stay separate types.
 */
package com.zalrobex.weplansdk

interface CellIdentityInfo

interface CellSignalInfo

interface NrIdentityInfo : CellIdentityInfo {
    val pci: Int
    val nrarfcn: Int
}

interface NrSignalInfo : CellSignalInfo {
    val rsrp: Int
    val rsrq: Int
    val snr: Int
}

interface LteIdentityInfo : CellIdentityInfo {
    val pci: Int
    val earfcn: Int
}

interface LteSignalInfo : CellSignalInfo {
    val rsrp: Int
    val rsrq: Int
    val rssi: Int
}

interface WcdmaIdentityInfo : CellIdentityInfo {
    val lac: Int
    val cid: Int
}

interface WcdmaSignalInfo : CellSignalInfo {
    val rscp: Int
}

interface GsmIdentityInfo : CellIdentityInfo {
    val lac: Int
    val cid: Int
}

interface GsmSignalInfo : CellSignalInfo {
    val rssi: Int
}
