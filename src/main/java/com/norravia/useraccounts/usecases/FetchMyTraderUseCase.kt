/*
 * Looks up the current user's trader record. It can read it from DataCollectionStore, fetch it
 * from TraderApiService, or check the store first and fall back to the network. The network path
 * chooses between two endpoints by reading the injected verification flag on each call. It sends
 * the market string taken from app resources. A network result is returned as is and is not
 * written back to the store here.
 */
package com.norravia.useraccounts.usecases

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.norravia.common.network.bodyOrNullElseThrow
import com.norravia.useraccounts.R
import com.norravia.useraccounts.data.DataCollectionStore
import com.norravia.useraccounts.data.TraderApiService
import com.norravia.useraccounts.data.TraderInfo
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider

class FetchMyTraderUseCase @Inject constructor(
    @param:ApplicationContext private val context: Context,
    private val traderApiService: TraderApiService,
    private val dataCollectionStore: DataCollectionStore,
    @param:Named("DATA_COLLECTION_VERIFICATION_ENABLED")
    private val verificationEnabled: Provider<Boolean>
) {

    // Uses the v2 my-trader endpoint when data collection verification is enabled.
    private suspend fun fetchFromNetwork(): TraderInfo? {
        // The Provider is read per call, so a change to the flag applies on the next fetch without
        // recreating this use case.
        return if (verificationEnabled.get()) {
            traderApiService.getV2MyTrader(market).bodyOrNullElseThrow()
        } else {
            traderApiService.getMyTrader(market).bodyOrNullElseThrow()
        }
    }

    /**
     * The default is BOTH, so callers that pass nothing get the stored trader when one exists.
     */
    suspend fun fetchTrader(fetchOptions: FetchOptions = FetchOptions.BOTH): TraderInfo? {
        when (fetchOptions) {
            FetchOptions.NETWORK -> return fetchFromNetwork()
            FetchOptions.CACHE -> return dataCollectionStore.getTrader()
            FetchOptions.BOTH -> {
                val trader = dataCollectionStore.getTrader()
                // If the store returns null, for example before any trader was saved, the request
                // goes to the network. A stored trader is returned without any request.
                if (trader == null) return fetchFromNetwork()
                else return trader
            }
        }
    }

    enum class FetchOptions {
        NETWORK,
        CACHE,
        BOTH,
    }

    /**
     * The value is read from the brand_name string resource on every access and is sent as the
     * market argument to both endpoints.
     */
    @VisibleForTesting
    val market: String get() = context.getString(R.string.brand_name)
}
