/*
 * Combines the cached unified-KYC flag with a live account status fetch. initialize refreshes the
 * flag, isUnifiedKycEnabled reads it, and kycState turns the fetched status into four booleans.
 * The URL helpers build on the injected host.
 */
package com.norravia.delivery.kyc.impl

import com.norravia.common.core.helpers.UserSession
import com.norravia.delivery.kyc.impl.api.AccountStatus
import com.norravia.delivery.kyc.impl.api.AccountType
import com.norravia.delivery.kyc.impl.api.KycApi
import com.norravia.delivery.kyc.impl.api.VerificationStatus
import com.norravia.delivery.optin.kyc.OverviewKycState
import com.norravia.delivery.optin.kyc.UnifiedKycFlagProvider
import com.norravia.delivery.optin.kyc.UnifiedOverviewKycStatusProvider
import javax.inject.Inject
import javax.inject.Named

class UnifiedOverviewKycStatusProviderImpl @Inject internal constructor(
    private val unifiedKycFlagProvider: UnifiedKycFlagProvider,
    val userSession: UserSession,
    internal val api: KycApi,
    @Named("UNIFIED_KYC_URL_HOST") val host: String
) : UnifiedOverviewKycStatusProvider {
    /**
     * Run this before relying on isUnifiedKycEnabled, since that read only returns the stored
     * value.
     */
    override suspend fun initialize() {
        unifiedKycFlagProvider.refresh()
    }

    override fun isUnifiedKycEnabled(): Boolean {
        return unifiedKycFlagProvider.isUnifiedKycEnabled()
    }

    override suspend fun kycState(): OverviewKycState {
        // Each field is a separate equality test. For example, a BLOCKED private seller with
        // VERIFICATION_PENDING gets isBlocked, isPrivateSeller and isPending true, and
        // isVerificationNeeded false.
        return runCatching { api.getStatus(userSession.getUserUuid().toString()) }.map { status ->
            OverviewKycState(
                isVerificationNeeded = status.verificationStatus == VerificationStatus.VERIFICATION_NEEDED,
                isPrivateSeller = status.accountType == AccountType.PRIVATE_SELLER,
                isBlocked = status.accountStatus == AccountStatus.BLOCKED,
                isPending = status.verificationStatus == VerificationStatus.VERIFICATION_PENDING
            )
        }.getOrElse {
            // A failed fetch looks the same as a status that matches none of the four checks.
            OverviewKycState(false, false, false, false)
        }
    }

    override fun unifiedKycHost(): String = host

    /**
     * Plain concatenation, so a host ending in a slash gives a double slash.
     */
    override fun unifiedKycUrl(): String = host + "/kyc/verification/"
}
