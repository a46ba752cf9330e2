package com.zalrobex.weplansdk

/**
 * A failure reported to listeners instead of an event.
 */
class WeplanError(val description: String)
