/*
 * Implements the repository by sending generated query objects through the injected Apollo
 * services and mapping each response into a Result. Every method runs the query inside runCatching
 * and then folds the outcome. A missing data path becomes an IllegalStateException failure. Only
 * getStatistics wraps thrown errors in StatisticUnavailableError; the other methods pass them on
 * unchanged.
 */
package com.norravia.myads.impl.statistics.datasource

import com.norravia.myads.PageViewsQuery
import com.norravia.myads.PaidFeaturesQuery
import com.norravia.myads.StatsHistoryQuery
import com.norravia.myads.impl.network.ApolloService
import com.norravia.myads.impl.network.PageViewApolloService
import com.norravia.myads.impl.statistics.datasource.model.PaidFeature
import com.norravia.myads.impl.statistics.datasource.model.Statistic
import com.norravia.myads.impl.statistics.datasource.model.Statistics
import javax.inject.Inject

/**
 * service sends every query except the one in getAdPageViewsFromSeparateGraphCall, which goes
 * through servicePageView.
 */
internal class AdStatisticsRepositoryImpl @Inject constructor(
    private val service: ApolloService,
    private val servicePageView: PageViewApolloService
) : AdStatisticsRepository {

    /**
     * Succeeds only when data, b2c and pageViews are all non-null, and returns the pageViews field
     * of that object as the Int.
     */
    override suspend fun getAdPageViews(adId: String): Result<Int> {
        return runCatching {
            service.query(PageViewsQuery(adId = adId))
        }.fold(
            onSuccess = {
                val viewPages = it.data?.b2c?.pageViews
                if (viewPages != null) {
                    Result.success(viewPages.pageViews)
                } else {
                    Result.failure(IllegalStateException("Failed to retrieve data"))
                }
            },
            onFailure = {
                Result.failure(it)
            }
        )
    }

    /**
     * Same query and null handling as getAdPageViews; only the service that sends it differs.
     */
    override suspend fun getAdPageViewsFromSeparateGraphCall(adId: String): Result<Int> {
        return runCatching {
            servicePageView.query(PageViewsQuery(adId = adId))
        }.fold(
            onSuccess = {
                val viewPages = it.data?.b2c?.pageViews
                if (viewPages != null) {
                    Result.success(viewPages.pageViews)
                } else {
                    Result.failure(IllegalStateException("Failed to retrieve data"))
                }
            },
            onFailure = {
                Result.failure(it)
            }
        )
    }

    /**
     * Null entries in the feature list are dropped, so a list holding only nulls yields an empty
     * success; only a null list is a failure.
     */
    override suspend fun getPaidFeatures(adId: String, period: Int): Result<List<PaidFeature>> {
        return runCatching {
            service.query(PaidFeaturesQuery(adId = adId, period = period))
        }.fold(
            onSuccess = {
                val featureData = it.data?.b2c?.paidFeatures
                if (featureData != null) {
                    // PaidFeature is built positionally from index_id, index_type, bought_at and
                    // expires_at, so this order must match its constructor.
                    Result.success(
                        featureData.filterNotNull().map { feature ->
                            PaidFeature(
                                feature.index_id,
                                feature.index_type,
                                feature.bought_at,
                                feature.expires_at
                            )
                        }
                    )
                } else {
                    Result.failure(IllegalStateException("Missing data"))
                }
            },
            onFailure = {
                Result.failure(it)
            }
        )
    }

    /**
     * Builds two parallel series from the history items, page views and messages, with both keyed
     * by the same dates.
     */
    override suspend fun getStatistics(adId: String, period: Int): Result<Statistics> {
        return runCatching {
            service.query(StatsHistoryQuery(adId = adId, period = period))
        }.fold(
            onSuccess = { response ->
                val pageViews = mutableListOf<Statistic>()
                val messages = mutableListOf<Statistic>()
                val statistics = response.data?.b2c?.statsHistory?.statistics
                if (statistics == null) {
                    Result.failure(IllegalStateException("Missing data"))
                } else {
                    // Items with a null date are skipped for both lists, which keeps the lists
                    // equal in length and aligned by index. A null count becomes 0.0. For example,
                    // items (d1, 5 views, null messages) and (null date, 3, 2) give pageViews
                    // [(d1, 5.0)] and messages [(d1, 0.0)].
                    statistics.filterNotNull().forEach { item ->
                        item.date?.let { date ->
                            pageViews.add(
                                Statistic(
                                    date = date,
                                    count = item.page_views?.toDouble() ?: 0.0
                                )
                            )
                            messages.add(
                                Statistic(
                                    date = date,
                                    count = item.messages?.toDouble() ?: 0.0
                                )
                            )
                        }
                    }
                    // An empty statistics list still succeeds, with both series empty.
                    Result.success(Statistics(pageViews, messages))
                }
            },
            onFailure = { error ->
                Result.failure(StatisticUnavailableException.StatisticUnavailableError(error))
            }
        )
    }
}
