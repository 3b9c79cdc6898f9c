package com.norravia.delivery.optin.kyc

/**
 * Whether the unified identity check (KYC) applies to the signed-in user, as the delivery service
 * says; the app refreshes it at start for a signed-in user (UserProfileInitializer). Countries
 * without delivery KYC bind none.
 */
interface UnifiedKycFlagProvider {
    fun isUnifiedKycEnabled(): Boolean

    suspend fun refresh()
}
