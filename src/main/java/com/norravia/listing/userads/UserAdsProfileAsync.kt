package com.norravia.listing.userads

import com.norravia.listing.userads.response.UserProfileResponse

/**
 * Any Throwable from the profile call, cancellation too, becomes Result.failure.
 */
suspend fun UserAdsViewModel.fetchUserProfileAsync(): Result<UserProfileResponse> = try {
    Result.success(listingApiService.getUserProfile(userId))
} catch (t: Throwable) {
    Result.failure(t)
}
