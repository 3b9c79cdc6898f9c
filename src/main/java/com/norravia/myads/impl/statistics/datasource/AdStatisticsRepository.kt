/*
 * Suspend data source for an ad's paid features, statistics and page-view counts, each wrapped in
 * Result.
 */
package com.norravia.myads.impl.statistics.datasource

import com.norravia.myads.impl.statistics.datasource.model.PaidFeature
import com.norravia.myads.impl.statistics.datasource.model.Statistics

internal interface AdStatisticsRepository {
    suspend fun getPaidFeatures(adId: String, period: Int): Result<List<PaidFeature>>
    suspend fun getStatistics(adId: String, period: Int): Result<Statistics>
    suspend fun getAdPageViews(adId: String): Result<Int>
    /**
     * Same count as getAdPageViews, fetched through a different service.
     */
    suspend fun getAdPageViewsFromSeparateGraphCall(adId: String): Result<Int>
}
