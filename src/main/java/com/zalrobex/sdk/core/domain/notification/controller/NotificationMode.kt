/*
 * Enumerates the notification modes, each with a numeric id, a flag marking custom modes and a
 * label equal to its name. get turns a stored id back into its mode by scanning values(), so
 * get(7) gives Throughput.
 */
package com.zalrobex.sdk.core.domain.notification.controller

enum class NotificationMode(
    val id: Int,
    val custom: Boolean,
    active: Boolean,
    val label: String
) {
    None(-1, false, true, "None"),
    Background(0, false, true, "Background"),
    CoverageDefault(1, false, false, "CoverageDefault"),
    CoverageInfo(2, false, true, "CoverageInfo"),
    CoverageAdvanced(3, false, false, "CoverageAdvanced"),
    CoverageCustom(4, true, true, "CoverageCustom"),
    Custom(5, true, true, "Custom"),
    CustomForeground(6, true, true, "CustomForeground"),
    Throughput(7, false, true, "Throughput"),
    Start(8, false, true, "Start");

    companion object {
        /**
         * Falls back to [None] when no mode has the given id.
         */
        fun get(id: Int): NotificationMode = values().firstOrNull { it.id == id } ?: None
    }
}
