/*
 * Asks userBadgesHelper to fetch badges for the view model's userId.
 */
package com.norravia.listing.userads

suspend fun UserAdsViewModel.fetchBadgesAsync() {
    userBadgesHelper.fetchBadges(userId)
}
