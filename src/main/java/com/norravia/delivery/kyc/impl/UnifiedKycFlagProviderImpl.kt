/*
 * Caches a server-side KYC flag in private SharedPreferences. refresh fetches the flag for a
 * logged-in user and stores it, and isUnifiedKycEnabled reads the stored value, which stays false
 * until a fetch has succeeded.
 */
package com.norravia.delivery.kyc.impl

import android.content.Context
import com.norravia.common.core.helpers.UserSession
import com.norravia.delivery.kyc.impl.api.KycApi
import com.norravia.delivery.optin.kyc.UnifiedKycFlagProvider
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

internal class UnifiedKycFlagProviderImpl @Inject constructor(
    val api: KycApi,
    val userSession: UserSession,
    @ApplicationContext val context: Context
) : UnifiedKycFlagProvider {

    companion object {
        const val UNIFIED_KYC_PREFS = "com.norravia.delivery.kyc.UNIFIED_KYC_PREFS"
        const val UNIFIED_KYC_KEY = "isKycEnabled"
    }

    /**
     * Opened from the application context, so the stored flag persists across instances and app
     * restarts.
     */
    private val sharedPreferences =
        context.getSharedPreferences(UNIFIED_KYC_PREFS, Context.MODE_PRIVATE)

    override fun isUnifiedKycEnabled(): Boolean {
        return sharedPreferences.getBoolean(UNIFIED_KYC_KEY, false)
    }

    override suspend fun refresh() {
        // Nothing to fetch without a logged-in user
        if (userSession.getUserUuid().isNullOrEmpty()) return
        // A failed call leaves the earlier stored value untouched, and apply updates memory at
        // once while writing to disk in the background.
        runCatching { api.getKycFlag() }
            .onSuccess { response ->
                sharedPreferences.edit().putBoolean(UNIFIED_KYC_KEY, response.data.isUnified).apply()
            }
    }
}
