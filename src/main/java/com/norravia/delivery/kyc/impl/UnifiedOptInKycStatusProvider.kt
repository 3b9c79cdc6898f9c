package com.norravia.delivery.kyc.impl

import com.norravia.common.core.helpers.UserSession
import com.norravia.delivery.kyc.impl.api.AccountStatus
import com.norravia.delivery.kyc.impl.api.KycApi
import com.norravia.delivery.optin.kyc.OptInKycStatusProvider
import javax.inject.Inject

/**
 * Reports whether the session user's account has at least pay-in ability. It fetches the account
 * status for the user UUID and returns true only for PAY_IN_ONLY or FULLY_TRANSACTIONAL; any other
 * status or failed call gives false.
 */
class UnifiedOptInKycStatusProvider @Inject internal constructor(
    private val api: KycApi,
    private val userSession: UserSession
) : OptInKycStatusProvider {
    override suspend fun isAtLeastTier0(): Boolean {
        return runCatching { api.getStatus(userSession.getUserUuid().toString()) }.map {
            it.accountStatus == AccountStatus.PAY_IN_ONLY || it.accountStatus == AccountStatus.FULLY_TRANSACTIONAL
        }.getOrElse { false }
    }
}
