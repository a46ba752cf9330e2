/*
 * An empty marker type for the SDK's permission repository, with no members to call.
 */
package com.zalrobex.sdk.core.permissions

interface PermissionRepository
