package com.norravia.sellerreputation.ratings

import com.norravia.sellerreputation.ratings.usecase.RatingFetchSection
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds the rating of the user a screen shows (a seller's profile, a shop): screens start the fetch
 * and read the result from [rating]; null until a fetch succeeds, and again after [clearRatings].
 */
interface UserRatingHelper {
    val rating: StateFlow<Rating?>

    /**
     * Fetches the user's rating for a screen's section; a failure leaves [rating] as it was.
     */
    suspend fun fetchRating(userId: String, section: RatingFetchSection)

    /**
     * The same fetch, with the section given as the service names it.
     */
    suspend fun loadRating(userId: String, section: String)

    fun clearRatings()
}
