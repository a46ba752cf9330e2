package com.zalrobex.sdk.core

import android.content.Context
import com.zalrobex.weplansdk.AppUserIdRepository
import com.zalrobex.weplansdk.AppUserIdRepositoryFactory
import com.zalrobex.weplansdk.SdkAccountFormatter
import com.zalrobex.weplansdk.getSdkProvider
import java.util.UUID

/**
 * Combines the SDK account with an optional id that the host app stores in its own repository.
 */
object AppUserIdManager {

    fun Context.getAppUserIdRepository(): AppUserIdRepository {
        return AppUserIdRepositoryFactory.get(this)
    }

    /**
     * This method saves your own user in your backend to the sdk.
     * Must be a string.
     */
    fun setAppUserId(context: Context, appUserId: String) {
        context.getAppUserIdRepository().setAppUserId(appUserId)
    }

    /**
     * This method saves your own user in your backend to the sdk.
     * Must be a UUID
     */
    fun setAppUserId(context: Context, appUserId: UUID) {
        setAppUserId(context, appUserId.toString())
    }

    /**
     * Get application configured AppUserId with the more general
     * SDK AppUserId configured
     */
    fun getAppUserId(context: Context): String {
        val sdkAccount = getSdkProvider(context).getSdkAccount().get()
        val appUserId = context.getAppUserIdRepository().getAppUserId()
        val formattedSdkUser = SdkAccountFormatter().format(sdkAccount)
        // An empty app id means none was set, so only the SDK user is returned. Otherwise both are
        // joined with a colon, e.g. "abc" and "u1" give "abc:u1".
        return if (appUserId.isEmpty()) {
            formattedSdkUser
        } else {
            "$formattedSdkUser:$appUserId"
        }
    }
}
