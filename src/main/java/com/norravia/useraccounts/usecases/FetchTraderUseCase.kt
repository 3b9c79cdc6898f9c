/*
 * Fetches a given trader's record from TraderApiService, either by user id together with the
 * market string or by UUID alone. Each path first checks its own exclusion list. When the trader
 * is listed, it returns null without making a request. The exclusion only applies when the market
 * resource equals the companion's market constant.
 */
package com.norravia.useraccounts.usecases

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.norravia.common.network.dataOrNullIfNotFound
import com.norravia.useraccounts.data.TraderApiService
import com.norravia.useraccounts.data.TraderInfo
import com.norravia.useraccounts.traderapi.R
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class FetchTraderUseCase @Inject constructor(
    @param:ApplicationContext private val context: Context,
    private val traderApiService: TraderApiService
) {

    @Deprecated("Should be replaced with fetchTraderV2 method")
    suspend fun fetchTraderV1(userId: String): TraderInfo? {
        // Checks the id list, not the UUID list. Each list is matched only against its own kind of
        // key.
        if (shouldSkipFetching(userId, EXCLUDED_IDS)) {
            return null
        }
        return traderApiService.getTrader(userId, market).dataOrNullIfNotFound()
    }

    suspend fun fetchTraderV2(userUuid: String): TraderInfo? {
        if (shouldSkipFetching(userUuid, EXCLUDED_UUIDS)) {
            return null
        }
        // Unlike the V1 path, this call sends no market to the endpoint.
        return traderApiService.getV2Trader(userUuid).dataOrNullIfNotFound()
    }

    companion object {
        private const val OLX_PL = "olxpl"

        /**
         * Entries are matched by exact string equality through contains.
         */
        private val EXCLUDED_IDS: List<String> = listOf(
            "23063449",
            "21117567",
        )

        private val EXCLUDED_UUIDS: List<String> = listOf(
            "0afdea7a-f009-4f41-b8b5-ad22f3b75f44",
            "ffce0e06-25f9-4d4f-9a59-ae1477b57dce",
        )
    }

    // Skips fetching for the listed traders on the olxpl market.
    private fun shouldSkipFetching(
        trader: String,
        excludedTraders: List<String>
    ): Boolean {
        // If the market matches the constant and the trader is in the list, this returns true. On
        // any other market, even a listed trader is fetched.
        return market == OLX_PL && excludedTraders.contains(trader)
    }

    @VisibleForTesting
    val market: String get() = context.getString(R.string.brand_name)
}
