/*
 * Names are stored as CellJsonAdapter's JSON tag, so renaming one breaks reading saved cells.
 */
package com.zalrobex.weplansdk

enum class CellType {
    NR, LTE, WCDMA, GSM, CDMA, UNKNOWN
}
