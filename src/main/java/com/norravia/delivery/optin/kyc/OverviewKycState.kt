package com.norravia.delivery.optin.kyc

/**
 * The user's unified KYC status as the overview screens read it.
 */
data class OverviewKycState(
    private val isVerificationNeeded: Boolean,
    private val isPrivateSeller: Boolean,
    private val isBlocked: Boolean,
    private val isPending: Boolean,
) {
    fun isKycNeeded(): Boolean = isVerificationNeeded

    fun isPrivateSeller(): Boolean = isPrivateSeller

    fun isAccountBlocked(): Boolean = isBlocked

    fun isVerificationPending(): Boolean = isPending
}
