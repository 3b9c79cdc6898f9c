package com.norravia.delivery.optin.kyc

/**
 * Whether the signed-in seller has passed KYC far enough (tier 0) to sell with delivery; the
 * delivery KYC module binds it (legacy or unified status, by flag), countries without it bind none.
 */
interface OptInKycStatusProvider {
    suspend fun isAtLeastTier0(): Boolean
}
