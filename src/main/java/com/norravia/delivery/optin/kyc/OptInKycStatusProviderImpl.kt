/*
 * Fetches the KYC account status through OptInKycApi and reports whether the account counts as
 * tier 0 or higher.
 */
package com.norravia.delivery.optin.kyc

import com.norravia.delivery.optin.kyc.serialization.KycStatus
import javax.inject.Inject

public class OptInKycStatusProviderImpl @Inject internal constructor(
    private val api: OptInKycApi,
) : OptInKycStatusProvider {

    // A failed status request counts as not having reached tier 0
    override suspend fun isAtLeastTier0(): Boolean {
        val status = runCatching { api.getKycStatus() }
            .getOrNull()
            ?.data
            ?.accountStatus

        // Only PayInOnly and FullyTransactional pass; a null status from missing data or
        // accountStatus also yields false.
        return status == KycStatus.Status.PayInOnly || status == KycStatus.Status.FullyTransactional
    }
}
