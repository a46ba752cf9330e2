/*
 * Creates the cell-data repository as an empty anonymous object per call.
 */
package com.zalrobex.weplansdk

import android.content.Context

interface CellDataRepository

object CellDataRepositoryFactory {
    fun create(context: Context): CellDataRepository = object : CellDataRepository {}
}
