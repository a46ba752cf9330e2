/*
 * Models a mobile cell as a sealed hierarchy with one subclass per radio technology, each pairing
 * an identity with an optional signal reading and an optional connection. The companion factory
 * picks the subclass from the runtime types of identity and signal, and falls back to the
 * UnknownCell singleton. It also rebuilds cells from JSON through a registry that is built lazily.
 * Each subclass reports its CellType and turns its identity and creation-time signal into a
 * CellMetrics snapshot, but only when the SdkVersion check for its technology passes.
 */
package com.zalrobex.weplansdk

import com.zalrobex.utils.date.WeplanDate

sealed class Cell<IDENTITY : CellIdentity, SIGNAL : CellSignalStrength>(
    override val identity: IDENTITY,
    override val signalStrength: SIGNAL?,
    private val connection: Connection?) : CellData {

    companion object CellFactory {

        /**
         * Built on the first call to fromJson or toJsonString; create never touches it, so cells
         * can be made without the registry ever being built.
         */
        private val lazyRegistry: Lazy<JsonRegistry<Cell<*, *>>> = lazy {
            Registry.of(Cell::class.java)
        }

        private val registry
            get() = lazyRegistry.value

        fun create(identity: CellIdentity,
                   signal: CellSignalStrength?,
                   connection: Connection = Connection.Unknown): Cell<CellIdentity, CellSignalStrength> {
            // The first branch whose identity type matches wins, and only if the signal is null or
            // of the same technology. For example, an LteCellIdentity with a GsmCellSignal matches
            // no branch and yields UnknownCell, so that identity is lost. Inside each branch the
            // as? cast only maps null to null, since the condition already fixed the type.
            val cell = when {
                identity is NrCellIdentity && (signal == null || signal is NrCellSignal) -> {
                    NrCell(identity, signal as? NrCellSignal, connection)
                }
                identity is LteCellIdentity && (signal == null || signal is LteCellSignal)-> {
                    LteCell(identity, signal as? LteCellSignal, connection)
                }
                identity is WcdmaCellIdentity && (signal == null || signal is WcdmaCellSignal) -> {
                    WcdmaCell(identity, signal as? WcdmaCellSignal, connection)
                }
                identity is GsmCellIdentity && (signal == null || signal is GsmCellSignal) -> {
                    GsmCell(identity, signal as? GsmCellSignal, connection)
                }
                identity is CdmaCellIdentity && (signal == null || signal is CdmaCellSignal) -> {
                    CdmaCell(identity, signal as? CdmaCellSignal, connection)
                }
                else -> {
                    UnknownCell
                }
            }

            // Unchecked cast from a subclass's type parameters to the base ones; it succeeds at
            // runtime because generic arguments are erased.
            return cell as Cell<CellIdentity, CellSignalStrength>
        }

        /**
         * Null text returns null without building the registry; otherwise the registry's result is
         * cast to the widened cell type.
         */
        fun fromJson(text: String?): Cell<CellIdentity, CellSignalStrength>? {
            return text?.let { registry.fromJson(it) as Cell<CellIdentity, CellSignalStrength>? }
        }
    }

    // Signal strength set through updateSignalStrength, kept apart from the one given at creation
    private var currentSignalStrength: CellSignalStrength? = null

    /**
     * Stays null until updateSignalStrength is called, even when a signal was given at creation.
     */
    override val latestSignalStrength: CellSignalStrength?
        get() = currentSignalStrength

    /**
     * Leaves signalStrength untouched, so metrics still reflect the creation-time signal after
     * this call.
     */
    fun updateSignalStrength(cellSignalStrength: CellSignalStrength) {
        currentSignalStrength = cellSignalStrength
    }

    abstract override val type: CellType

    /**
     * With no connection this is the date of Connection.Unknown.
     */
    override val date: WeplanDate
        get() = getConnection().date

    /**
     * create always passes a non-null connection, but the constructor accepts null, so this
     * fallback keeps date and metrics from seeing null.
     */
    fun getConnection() = connection ?: Connection.Unknown

    val isValid: Boolean
        get() = identity.isValid()

    override val cellId: Long
        get() = identity.cellId

    /**
     * Null when the SDK check fails, and always null for CDMA and unknown cells.
     */
    abstract val metrics: CellMetrics<*, *>?

    fun toJsonString(): String = registry.toJson(this)

    class NrCell internal constructor(
            identity: NrCellIdentity,
            signal: NrCellSignal?,
            connection: Connection
    ) : Cell<NrCellIdentity, NrCellSignal>(identity, signal, connection) {

        override val type: CellType
            get() = CellType.NR

        override val metrics: CellMetrics<NrIdentityInfo, NrSignalInfo>?
            get() {

                // Each read builds fresh metric objects; nothing is cached between reads.
                var metrics: CellMetrics<NrIdentityInfo, NrSignalInfo>? = null

                // NR metrics depend on their own support check, separate from the legacy check
                // used by LTE, WCDMA and GSM.
                if (SdkVersion.isNrSupported()) {

                    val identityMetrics = NrIdentity(identity.pci, identity.nrarfcn)
                    // Uses the creation-time signalStrength, not latestSignalStrength; with no
                    // signal the result still carries identity and connection, with null signal
                    // metrics.
                    val signalMetrics = signalStrength?.let { NrSignal(it.rsrp, it.rsrq, it.snr) }
                    val cellConnection = getConnection()

                    metrics = CellMetrics.Nr(identityMetrics, signalMetrics, cellConnection)
                }

                return metrics
            }

        private class NrIdentity(override val pci: Int, override val nrarfcn: Int) : NrIdentityInfo
        private class NrSignal(override val rsrp: Int, override val rsrq: Int, override val snr: Int) : NrSignalInfo
    }

    class LteCell internal constructor(
            identity: LteCellIdentity,
            signal: LteCellSignal?,
            connection: Connection
    ) : Cell<LteCellIdentity, LteCellSignal>(identity, signal, connection) {

        override val type: CellType
            get() = CellType.LTE

        override val metrics: CellMetrics<LteIdentityInfo, LteSignalInfo>?
            get() {

                var metrics: CellMetrics<LteIdentityInfo, LteSignalInfo>? = null

                if (SdkVersion.isLegacyCellSupported()) {

                    val identityMetrics = LteIdentity(identity.pci, identity.earfcn)
                    // LTE signal metrics carry rssi where NR carries snr.
                    val signalMetrics = signalStrength?.let { LteSignal(it.rsrp, it.rsrq, it.rssi) }
                    val cellConnection = getConnection()

                    metrics = CellMetrics.Lte(identityMetrics, signalMetrics, cellConnection)
                }

                return metrics
            }

        private class LteIdentity(override val pci: Int, override val earfcn: Int) : LteIdentityInfo
        private class LteSignal(override val rsrp: Int, override val rsrq: Int, override val rssi: Int) : LteSignalInfo
    }

    class WcdmaCell internal constructor(
            identity: WcdmaCellIdentity,
            signal: WcdmaCellSignal?,
            connection: Connection
    ) : Cell<WcdmaCellIdentity, WcdmaCellSignal>(identity, signal, connection) {

        override val type: CellType
            get() = CellType.WCDMA

        override val metrics: CellMetrics<WcdmaIdentityInfo, WcdmaSignalInfo>?
            get() {

                var metrics: CellMetrics<WcdmaIdentityInfo, WcdmaSignalInfo>? = null

                if (SdkVersion.isLegacyCellSupported()) {

                    val identityMetrics = WcdmaIdentity(identity.lac, identity.cid)
                    // Only rscp from the WCDMA signal is kept.
                    val signalMetrics = signalStrength?.let { WcdmaSignal(it.rscp) }
                    val cellConnection = getConnection()

                    metrics = CellMetrics.Wcdma(identityMetrics, signalMetrics, cellConnection)
                }

                return metrics
            }

        private class WcdmaIdentity(override val lac: Int, override val cid: Int) : WcdmaIdentityInfo
        private class WcdmaSignal(override val rscp: Int) : WcdmaSignalInfo
    }

    class GsmCell internal constructor(
            identity: GsmCellIdentity,
            signal: GsmCellSignal?,
            connection: Connection
    ) : Cell<GsmCellIdentity, GsmCellSignal>(identity, signal, connection) {

        override val type: CellType
            get() = CellType.GSM

        override val metrics: CellMetrics<GsmIdentityInfo, GsmSignalInfo>?
            get() {

                var metrics: CellMetrics<GsmIdentityInfo, GsmSignalInfo>? = null

                if (SdkVersion.isLegacyCellSupported()) {

                    val identityMetrics = GsmIdentity(identity.lac, identity.cid)
                    // Only rssi from the GSM signal is kept.
                    val signalMetrics = signalStrength?.let { GsmSignal(it.rssi) }
                    val cellConnection = getConnection()

                    metrics = CellMetrics.Gsm(identityMetrics, signalMetrics, cellConnection)
                }

                return metrics
            }

        private class GsmIdentity(override val lac: Int, override val cid: Int) : GsmIdentityInfo
        private class GsmSignal(override val rssi: Int) : GsmSignalInfo
    }

    class CdmaCell internal constructor(
            identity: CdmaCellIdentity,
            signal: CdmaCellSignal?,
            connection: Connection
    ) : Cell<CdmaCellIdentity, CdmaCellSignal>(identity, signal, connection) {

        override val type: CellType
            get() = CellType.CDMA

        /**
         * CDMA cells report no metrics on any SDK version, although create builds them from
         * matching inputs.
         */
        override val metrics: CellMetrics<CellIdentityInfo, CellSignalInfo>?
            get() = null
    }

    /**
     * A single shared instance is returned for every unmatched create call. Its
     * currentSignalStrength is therefore shared too: an update through one such result is seen
     * through all of them.
     */
    object UnknownCell : Cell<CellIdentity, CellSignalStrength>(CellIdentity.Unknown, CellSignalStrength.Unknown, Connection.Unknown) {

        override val type: CellType
            get() = CellType.UNKNOWN

        override val metrics: CellMetrics<CellIdentityInfo, CellSignalInfo>?
            get() = null
    }
}
