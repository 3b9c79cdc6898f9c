package com.norravia.delivery.optin.kyc

/**
 * Picks the opt-in KYC form to show: the unified one or the legacy one, as the unified KYC flag
 * says at the time of the call.
 */
interface WrapperOptInKycProvider {
    suspend fun getProvider(): OptInKycProvider
}
