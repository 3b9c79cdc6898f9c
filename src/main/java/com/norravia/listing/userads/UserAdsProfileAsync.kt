package com.norravia.listing.userads

import com.norravia.listing.userads.response.UserProfileResponse
import kotlin.coroutines.cancellation.CancellationException

/**
 * Any Throwable from the profile call except cancellation, which is rethrown, becomes Result.failure.
 */
suspend fun UserAdsViewModel.fetchUserProfileAsync(): Result<UserProfileResponse> = try {
    Result.success(listingApiService.getUserProfile(userId))
} catch (e: CancellationException) {
    throw e
} catch (t: Throwable) {
    Result.failure(t)
}
