package com.norravia.myads

/**
 * The statistics of one of the user's ads.
 */
interface AdRepository {
    suspend fun getAdPageViews(adId: String): Result<Int>

    suspend fun getAdPageViewsFromSeparateGraphCall(adId: String): Result<Int>
}
