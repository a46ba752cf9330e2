/*
 * Creates the permission repository, a type from the core permissions package, as an empty object.
 */
package com.zalrobex.weplansdk

import android.content.Context
import com.zalrobex.sdk.core.permissions.PermissionRepository

object PermissionRepositoryFactory {
    fun create(context: Context): PermissionRepository = object : PermissionRepository {}
}
