/*
 * Returns the seconds left until the discount banner in the extended profile expires, or null when
 * the data, banner or timestamp is missing.
 */
package com.norravia.useraccounts.profile.data.repository

import com.norravia.useraccounts.profile.data.GetCurrentTimeMillis
import com.norravia.useraccounts.profile.data.source.userprofile.remote.UserProfileService
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class DiscountRepository @Inject constructor(
    private val userProfileService: UserProfileService,
    private val getCurrentTimeMillis: GetCurrentTimeMillis
) {
    /**
     * The expiry timestamp is in seconds; expiry 1000 at 990500 ms (990 s) gives 10, and a past
     * expiry goes negative.
     */
    private fun Long.calculateExpiryTime(): Long =
        this - TimeUnit.MILLISECONDS.toSeconds(getCurrentTimeMillis())

    suspend fun getRemainingDiscountTime(userId: String): Long? =
        userProfileService.getExtendedProfile(userId).data
            ?.discountBanner
            ?.expireTimestamp
            ?.calculateExpiryTime()
}
