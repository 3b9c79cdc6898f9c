/*
 * Fetches a seller's ads and facts about them through GraphQL queries sent by ApolloService, and
 * wraps each answer in a Result. Every method runs one query. It turns transport or query
 * exceptions into a failed Result but rethrows CancellationException, so coroutine cancellation
 * still reaches the caller. It then walks the nullable response tree and maps or checks what it
 * finds. No state is kept between calls.
 */
package com.norravia.myads.impl.list.datasource

import com.apollographql.apollo3.api.Optional
import com.norravia.myads.CategoryCountersQuery
import com.norravia.myads.GetAdQuery
import com.norravia.myads.GetMyAdsQuery
import com.norravia.myads.ModerationReasonQuery
import com.norravia.myads.impl.AdStatus
import com.norravia.myads.impl.MyAd
import com.norravia.myads.impl.map
import com.norravia.myads.impl.network.ApolloService
import com.norravia.myads.type.B2CAdStatus
import com.norravia.myads.type.B2CAdsFiltersInput
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

/**
 * Compared against the type of each categoryAdsCounters entry: goods matches this one value, while
 * services matches any of the three below.
 */
private const val TYPE_GOODS = "goods"
private val TYPE_SERVICES = listOf("accommodation", "services", "rentals")

internal class MyAdsRepositoryImpl @Inject constructor(
    private val service: ApolloService
) : MyAdsRepository {

    override suspend fun getAd(adId: String, isFetchRefreshPrice: Boolean): Result<MyAd> {
        val query = GetAdQuery(
            id = adId,
            isFetchRefreshPrice = Optional.presentIfNotNull(isFetchRefreshPrice)
        )
        // Transport and query errors become a failed Result; coroutine cancellation is passed
        // on to the caller.
        val data = try {
            service.query(query = query).data
        } catch (error: CancellationException) {
            throw error
        } catch (error: Throwable) {
            return Result.failure(error)
        }
        // A null at any level, including null data, ends in the "Missing item" failure instead of
        // an exception.
        val item = data?.b2c?.ad?.ad
        return item?.let { Result.success(value = map(item)) }
            ?: Result.failure(exception = IllegalStateException("Missing item"))
    }

    override suspend fun getModerationReason(adId: String): Result<String> {
        val query = ModerationReasonQuery(id = adId)
        val data = try {
            service.query(query = query).data
        } catch (error: CancellationException) {
            throw error
        } catch (error: Throwable) {
            return Result.failure(error)
        }
        return kotlin.runCatching {
            val reason = data?.b2c?.moderationReason?.reason
            // error throws IllegalStateException, which runCatching turns into a failed Result, so
            // an empty reason fails just like a null one.
            if (reason.isNullOrEmpty()) error("Null or empty reason")
            reason
        }
    }

    override suspend fun isActivelySellingGoods(): Result<Boolean> {
        val query = CategoryCountersQuery(accountStatus = Optional.presentIfNotNull(B2CAdStatus.ACTIVE))
        val data = try {
            service.query(query = query).data
        } catch (error: CancellationException) {
            throw error
        } catch (error: Throwable) {
            return Result.failure(error)
        }
        return runCatching {
            // Null data or a null counter list gives success(false), not a failure. Null entries
            // never match. For example, types ["services", "goods"] give true.
            data?.b2c?.categoryAdsCounters?.any {
                it?.type == TYPE_GOODS
            } ?: false
        }
    }

    override suspend fun isActivelySellingServices(): Result<Boolean> {
        val query = CategoryCountersQuery(accountStatus = Optional.presentIfNotNull(B2CAdStatus.ACTIVE))
        val data = try {
            service.query(query = query).data
        } catch (error: CancellationException) {
            throw error
        } catch (error: Throwable) {
            return Result.failure(error)
        }
        return runCatching {
            data?.b2c?.categoryAdsCounters?.any {
                // A null type is not in the list, so null entries count as non-matching.
                it?.type in TYPE_SERVICES
            } ?: false
        }
    }

    override suspend fun loadItems(
        adsStatus: AdStatus,
        limit: Int,
        offset: Int,
    ): Result<List<MyAd>> {
        val data = try {
            val query = GetMyAdsQuery(
                filters = B2CAdsFiltersInput(
                    adStatus = Optional.presentIfNotNull(adsStatus.map())
                ),
                limit = limit,
                offset = offset,
                hasAdsStatus = Optional.present(adsStatus == AdStatus.Active)
            )
            service.query(query = query).data
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // The caught exception is dropped, so callers see only this generic message.
            return Result.failure(
                exception = IllegalStateException("Failure to retrieve items")
            )
        }
        val items = data?.b2c?.ads?.items
            ?: return Result.failure(exception = IllegalStateException("Missing items"))
        // Null entries are removed before mapping, so 20 returned entries with 2 nulls give 18
        // ads.
        return Result.success(value = items.filterNotNull().map { map(it.ad) })
    }
}
