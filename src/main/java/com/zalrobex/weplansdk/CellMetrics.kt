/*
 * Groups a technology's identity and signal views with its connection. Both type parameters are
 * tied to the same technology, so an LTE identity cannot be paired with an NR signal. Because the
 * class is sealed, a when over its four subclasses can be exhaustive.
 */
package com.zalrobex.weplansdk

/**
 * The radio metrics of a cell: its identity, its signal when there is one, and its connection.
 */
sealed class CellMetrics<IDENTITY : CellIdentityInfo, SIGNAL : CellSignalInfo>(
    val identity: IDENTITY,
    val signal: SIGNAL?,
    val connection: Connection
) {

    class Nr(identity: NrIdentityInfo, signal: NrSignalInfo?, connection: Connection) :
        CellMetrics<NrIdentityInfo, NrSignalInfo>(identity, signal, connection)

    class Lte(identity: LteIdentityInfo, signal: LteSignalInfo?, connection: Connection) :
        CellMetrics<LteIdentityInfo, LteSignalInfo>(identity, signal, connection)

    class Wcdma(identity: WcdmaIdentityInfo, signal: WcdmaSignalInfo?, connection: Connection) :
        CellMetrics<WcdmaIdentityInfo, WcdmaSignalInfo>(identity, signal, connection)

    class Gsm(identity: GsmIdentityInfo, signal: GsmSignalInfo?, connection: Connection) :
        CellMetrics<GsmIdentityInfo, GsmSignalInfo>(identity, signal, connection)
}
