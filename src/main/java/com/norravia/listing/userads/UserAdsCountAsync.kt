package com.norravia.listing.userads

import com.norravia.listing.responses.AdsTotalResponse

/**
 * Catches every Throwable, cancellation included, so failures come back as Result.failure.
 */
suspend fun UserAdsViewModel.fetchUserAdCountAsync(): Result<AdsTotalResponse> = try {
    Result.success(listingApiService.getUserAdsCount(userId))
} catch (t: Throwable) {
    Result.failure(t)
}
