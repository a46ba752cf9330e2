/*
 * Tests cells built from an identity and a signal of one radio kind: signal updates, the unknown
 * cell for a mismatched pair, and JSON round trips for each kind. Cells given a connection share
 * one dated 99, so connection and date can be compared after parsing.
 */
package com.zalrobex.weplansdk

import android.app.Application
import com.zalrobex.utils.date.WeplanDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CellTest {

    private val connection = CellConnection(WeplanDate(99L))

    @Test
    fun aCellOfEachKindUpdatesItsSignalAndAMismatchedPairIsTheUnknownCell() {
        val lte = Cell.create(LteCellIdentity(1000, 101, 6300), LteCellSignal(-95, -10, -65), connection)
        // After the update the metrics still hold the signal given at creation, -95, while
        // latestSignalStrength holds the new one, -100.
        lte.updateSignalStrength(LteCellSignal(-100, -12, -70))

        val metrics = lte.metrics as CellMetrics.Lte
        assertEquals(101, metrics.identity.pci)
        assertEquals(-95, metrics.signal!!.rsrp)
        assertEquals(LteCellSignal(-100, -12, -70), lte.latestSignalStrength)
        // An LTE identity paired with a GSM signal yields the shared UnknownCell object.
        assertSame(Cell.UnknownCell, Cell.create(LteCellIdentity(1, 2, 3), GsmCellSignal(-70), connection))
    }

    @Test
    fun eachKindComesBackFromItsJsonAsTheSameKindWithTheSameValues() {
        val cells = listOf(
            Cell.create(NrCellIdentity(123L, 5, 620000), NrCellSignal(-90, -11, 20), connection),
            Cell.create(LteCellIdentity(1000, 101, 6300), LteCellSignal(-95, -10, -65), connection),
            Cell.create(WcdmaCellIdentity(10, 20), WcdmaCellSignal(-80)),
            Cell.create(GsmCellIdentity(10, 20), null, connection),
            Cell.create(CdmaCellIdentity(30), CdmaCellSignal(-70), connection))
        for (cell in cells) {
            val back = Cell.fromJson(cell.toJsonString())!!
            assertEquals(cell.javaClass, back.javaClass)
            assertEquals(cell.identity, back.identity)
            assertEquals(cell.signalStrength, back.signalStrength)
            assertEquals(cell.getConnection(), back.getConnection())
            assertEquals(cell.date, back.date)
        }
        // UnknownCell parses back to the same object, and null JSON gives null.
        assertSame(Cell.UnknownCell, Cell.fromJson(Cell.UnknownCell.toJsonString()))
        assertNull(Cell.fromJson(null))
    }
}
