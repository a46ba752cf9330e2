package com.zalrobex.weplansdk

/**
 * The client credential the host app registers the SDK with. Valid when both parts are set.
 */
data class Credential(val clientId: String, val clientSecret: String) {
    fun isValid(): Boolean = clientId.isNotBlank() && clientSecret.isNotBlank()
}
