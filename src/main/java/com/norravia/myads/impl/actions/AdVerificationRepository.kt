package com.norravia.myads.impl.actions

/**
 * Whether the owner has to verify their phone (SMS) before acting on an ad.
 */
interface AdVerificationRepository {
    suspend fun checkSmsVerificationStatus(adId: Int): Result<Boolean>
}
