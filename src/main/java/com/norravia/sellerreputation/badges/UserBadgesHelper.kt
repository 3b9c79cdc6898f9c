package com.norravia.sellerreputation.badges

import kotlinx.coroutines.flow.StateFlow

/**
 * Holds the badges of the user a screen shows; null until a fetch succeeds.
 */
interface UserBadgesHelper {
    val badges: StateFlow<List<Badge>?>

    /**
     * Fetches the user's badges; a failure leaves [badges] as it was.
     */
    suspend fun fetchBadges(userId: String)

    /**
     * The same fetch, for callers that wait for it beside other loads.
     */
    suspend fun loadBadges(userId: String)
}
