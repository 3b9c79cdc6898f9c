package com.norravia.delivery.optin.kyc

/**
 * The unified KYC status of the signed-in user for the delivery overview screens, and the web
 * host where the verification pages live. Call [initialize] before [isUnifiedKycEnabled].
 */
interface UnifiedOverviewKycStatusProvider {
    suspend fun initialize()

    fun isUnifiedKycEnabled(): Boolean

    suspend fun kycState(): OverviewKycState

    fun unifiedKycHost(): String

    fun unifiedKycUrl(): String
}
