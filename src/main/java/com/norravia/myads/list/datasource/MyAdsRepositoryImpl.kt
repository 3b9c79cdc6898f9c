/*
 * Fetches ads through the GraphQL service and turns each response into a Result of mapped MyAd
 * values. Both methods run the query inside runCatching and then fold it. On success they walk the
 * nullable response path down to the ad data and map it, failing with IllegalStateException when
 * any step is null. On failure they rethrow CancellationException, which runCatching would
 * otherwise capture, so coroutine cancellation still propagates.
 */
package com.norravia.myads.list.datasource

import com.apollographql.apollo3.api.Optional
import com.norravia.myads.AdStatus
import com.norravia.myads.GetAdQuery
import com.norravia.myads.GetMyAdsQuery
import com.norravia.myads.MyAd
import com.norravia.myads.map
import com.norravia.myads.network.ApolloService
import com.norravia.myads.type.B2CAdsFiltersInput

import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

internal class MyAdsRepositoryImpl @Inject constructor(
    private val service: ApolloService,
) : MyAdsRepository {

    /**
     * Unlike loadItems, a thrown error is returned unchanged; a response whose data.b2c.ad.ad is
     * null becomes a "Missing item" failure.
     */
    override suspend fun getAd(adId: String): Result<MyAd> = runCatching {
        service.query(GetAdQuery(adId))
    }.fold(
        onSuccess = {
            it.data?.b2c?.ad?.ad?.let { ad -> Result.success(ad.map()) }
                ?: Result.failure(IllegalStateException("Missing item"))
        },
        onFailure = {
            if (it is CancellationException) throw it
            Result.failure(it)
        },
    )

    /**
     * If mapping adsStatus yields null, Optional.presentIfNotNull sends the adStatus filter as
     * absent rather than as an explicit null.
     */
    override suspend fun loadItems(
        adsStatus: AdStatus,
        limit: Int,
        offset: Int,
    ): Result<List<MyAd>> = runCatching {
        // Null list entries are dropped, so a page can hold fewer than limit ads; any transport
        // error is replaced by a generic IllegalStateException, while cancellation is passed on.
        service.query(
            GetMyAdsQuery(
                options = B2CAdsFiltersInput(
                    adStatus = Optional.presentIfNotNull(adsStatus.map()),
                ),
                limit = limit,
                offset = offset,
            ),
        )
    }.fold(
        onSuccess = {
            it.data?.b2c?.ads?.items?.filterNotNull()?.map { item ->
                item.ad.map()
            }?.let { items -> Result.success(items) }
                ?: Result.failure(IllegalStateException("Missing items"))
        },
        onFailure = {
            if (it is CancellationException) throw it
            Result.failure(IllegalStateException("Failure to retrieve items"))
        },
    )
}
