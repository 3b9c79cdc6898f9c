/*
 * Implements the ad repository by passing both page-view queries unchanged to the statistics
 * repository, so each returned Result, success or failure, comes straight from that source.
 */
package com.norravia.myads.impl.ad

import com.norravia.myads.AdRepository
import com.norravia.myads.impl.statistics.datasource.AdStatisticsRepository
import javax.inject.Inject

internal class AdRepositoryImpl @Inject constructor(
    private val statisticsRepository: AdStatisticsRepository
) : AdRepository {

    override suspend fun getAdPageViews(adId: String): Result<Int> =
        statisticsRepository.getAdPageViews(adId)

    override suspend fun getAdPageViewsFromSeparateGraphCall(adId: String): Result<Int> =
        statisticsRepository.getAdPageViewsFromSeparateGraphCall(adId)
}
