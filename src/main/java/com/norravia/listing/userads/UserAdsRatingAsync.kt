/*
 * Fetches the rating for userId through userRatingHelper, requesting the SellerProfile section.
 */
package com.norravia.listing.userads

import com.norravia.sellerreputation.ratings.usecase.RatingFetchSection

suspend fun UserAdsViewModel.fetchRatingAsync() {
    userRatingHelper.fetchRating(userId, RatingFetchSection.SellerProfile)
}
