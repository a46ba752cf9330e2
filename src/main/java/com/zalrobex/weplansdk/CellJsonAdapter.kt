/*
 * Converts cells to and from a flat JSON object, and the type tag picks which concrete identity
 * and signal classes Gson reads back. Serializing writes the tag first. For a known type it then
 * writes nested identity and signal objects and the connection date as epoch millis. Deserializing
 * reads the tag, picks the class pair and rebuilds the cell, and only after that replays the
 * latest signal onto it.
 */
package com.zalrobex.weplansdk

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.zalrobex.utils.date.WeplanDate
import java.lang.reflect.Type

/**
 * A cell as JSON: its type tag, identity, signals and connection date. Reading rebuilds the cell
 * through Cell.create, so a tag of UNKNOWN gives back the shared UnknownCell, and a cell with
 * Connection.Unknown (no "connectionDate") gets Connection.Unknown again.
 */
internal class CellJsonAdapter : JsonSerializer<Cell<*, *>>, JsonDeserializer<Cell<*, *>> {

    override fun serialize(src: Cell<*, *>, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        val json = JsonObject()
        json.addProperty(TYPE, src.type.name)
        // An UNKNOWN cell is written as the tag alone, e.g. {"type":"UNKNOWN"}.
        if (src.type != CellType.UNKNOWN) {
            json.add(IDENTITY, context.serialize(src.identity))
            src.signalStrength?.let { json.add(SIGNAL, context.serialize(it)) }
            src.latestSignalStrength?.let { json.add(LATEST_SIGNAL, context.serialize(it)) }
            val connection = src.getConnection()
            // Compared by reference, since Unknown is a single shared object whose epoch date must
            // not be written.
            if (connection !== Connection.Unknown) {
                json.addProperty(CONNECTION_DATE, connection.date.millis)
            }
        }
        return json
    }

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Cell<*, *> {
        val jsonObject = json.asJsonObject
        // A tag that is not a CellType name makes valueOf throw IllegalArgumentException, and a
        // missing type property fails earlier on asString.
        val (identityClass, signalClass) = when (CellType.valueOf(jsonObject.get(TYPE).asString)) {
            CellType.NR -> NrCellIdentity::class.java to NrCellSignal::class.java
            CellType.LTE -> LteCellIdentity::class.java to LteCellSignal::class.java
            CellType.WCDMA -> WcdmaCellIdentity::class.java to WcdmaCellSignal::class.java
            CellType.GSM -> GsmCellIdentity::class.java to GsmCellSignal::class.java
            CellType.CDMA -> CdmaCellIdentity::class.java to CdmaCellSignal::class.java
            CellType.UNKNOWN -> return Cell.UnknownCell
        }
        // The identity is read with the concrete class for the tag, e.g. LTE gives
        // LteCellIdentity.
        val identity: CellIdentity = context.deserialize(jsonObject.get(IDENTITY), identityClass)
        val signal: CellSignalStrength? = jsonObject.get(SIGNAL)?.let { context.deserialize(it, signalClass) }
        // Example: "connectionDate":1000 gives CellConnection(WeplanDate(1000)), and an absent
        // property gives Connection.Unknown.
        val connection = jsonObject.get(CONNECTION_DATE)?.let { CellConnection(WeplanDate(it.asLong)) }
            ?: Connection.Unknown
        val cell = Cell.create(identity, signal, connection)
        // Applied after create, so the latest signal goes through the cell's own update instead of
        // its construction.
        jsonObject.get(LATEST_SIGNAL)?.let { cell.updateSignalStrength(context.deserialize(it, signalClass)) }
        return cell
    }

    private companion object {
        const val TYPE = "type"
        const val IDENTITY = "identity"
        const val SIGNAL = "signal"
        const val LATEST_SIGNAL = "latestSignal"
        const val CONNECTION_DATE = "connectionDate"
    }
}
