package com.norravia.listing.userads

import com.norravia.listing.responses.AdsTotalResponse
import kotlin.coroutines.cancellation.CancellationException

/**
 * Catches every Throwable except cancellation, which is rethrown, so failures come back as Result.failure.
 */
suspend fun UserAdsViewModel.fetchUserAdCountAsync(): Result<AdsTotalResponse> = try {
    Result.success(listingApiService.getUserAdsCount(userId))
} catch (e: CancellationException) {
    throw e
} catch (t: Throwable) {
    Result.failure(t)
}
