/*
 * Queries the REST service for an ad's SMS-verification flag and returns it inside a Result.
 */
package com.norravia.adverification

import com.norravia.myads.impl.actions.AdVerificationRepository
import javax.inject.Inject

class AdVerificationRepositoryImpl @Inject constructor(
    private val service: AdVerificationRestService,
) : AdVerificationRepository {

    override suspend fun checkSmsVerificationStatus(adId: Int): Result<Boolean> = runCatching {
        // A null body or null data throws, and runCatching turns that into a failed Result.
        service.isAdVerified(adId = adId)
            .body()?.data?.needSmsVerification ?: throw IllegalStateException("Invalid data")
    }
}
