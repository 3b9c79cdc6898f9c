/*
 * Loads buyer take rate results for ad lists and publishes them as one map, keyed by ad id, in a
 * state flow. fetchAds does work only for supported markets. In a launched coroutine it first
 * marks each unseen ad as Loading or NotApplicable under a mutex. It then requests the delivery
 * ads from the offer cards service in chunks and merges each chunk's outcome into the same map. An
 * ad id already in the map is never requested again.
 */
package com.norravia.ad.buyertakerate

import androidx.compose.runtime.internal.StabilityInferred
import com.norravia.common.core.Country
import com.norravia.common.data.openapi.Ad
import com.norravia.common.data.openapi.extension.hasDelivery
import dagger.hilt.android.scopes.ViewModelScoped
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class BtrLoaderForAdListsUseCaseImpl @Inject constructor(
    @ViewModelScoped
    private val scope: CoroutineScope,
    private val offerCardsService: OfferCardsService,
    @Named("BRAND_NAME")
    private val brandName: String,
    private val country: Country,
) : BtrLoaderForAdListsUseCase {

    /**
     * Once data for an ad is loaded, the result is kept in results map, even when a feed list is refreshed
     * Note: results for already removed ads are not cleared
     */
    override val results = MutableStateFlow<Map<String, BtrResult>>(mapOf())

    /**
     * Makes the check for unseen ids and their marking a single step, so two overlapping fetchAds
     * calls cannot both pick the same ad for a request.
     */
    private val mutex = Mutex()

    override fun fetchAds(ads: Set<Ad>, origin: String) {
        if (country.code in supportedMarkets) {
            scope.launch {
                val adsToFetch =
                    mutex.withLock {
                        // Only ads with delivery go on to be fetched; ads without delivery are
                        // settled as NotApplicable here and never reach the service.
                        ads.filter { ad -> ad.id !in results.value.keys }
                            .partition { ad -> ad.hasDelivery }
                            .also { (adsWithDelivery, adsWithoutDelivery) ->
                                saveResultsSync(
                                    adsWithDelivery.associate { ad -> ad.id to BtrResult.Loading } +
                                        adsWithoutDelivery.associate { ad -> ad.id to BtrResult.NotApplicable }
                                )
                            }.first
                    }
                if (adsToFetch.isNotEmpty()) {
                    // For example, 130 ads give chunks of 60, 60 and 10, sent in turn. map runs
                    // every request before forEach saves any result, and runCatching keeps one
                    // failed chunk from stopping the rest.
                    adsToFetch.chunked(MAX_AD_IDS_PER_REQUEST)
                        .map { idsChunk ->
                            idsChunk to runCatching {
                                offerCardsService.fetchOfferCards(
                                    brandName = brandName,
                                    adIds = idsChunk.map { ad -> ad.id },
                                    origin = origin,
                                )
                            }
                        }
                        .forEach { (idsChunk, result) ->
                            result.fold(
                                onSuccess = { response ->
                                    saveResultsSync(
                                        response.data.associate {
                                            // Results are keyed by the ids in the response, so an
                                            // ad the response leaves out keeps its Loading entry.
                                            it.id to BtrResult.Success(status = it.btr.state)
                                        }
                                    )
                                },
                                onFailure = {
                                    saveResultsSync(
                                        idsChunk.associate {
                                            // A failed chunk marks only its own ads as Failed;
                                            // ads from other chunks keep their results.
                                            it.id to BtrResult.Failed
                                        }
                                    )
                                }
                            )
                        }
                }
            }
        }
    }

    /**
     * Merges into the current map atomically; a new value overwrites any existing one for the same
     * key.
     */
    private fun saveResultsSync(data: Map<String, BtrResult>) {
        results.update { it + data }
    }

    companion object {
        /**
         * Maximum number of ads that can be handled in a single Offer Cards request
         */
        private const val MAX_AD_IDS_PER_REQUEST = 60

        /**
         * Holds only Poland's code; fetchAds does nothing for any other country.
         */
        val supportedMarkets = arrayOf(
            Country.Poland,
        ).map { it.code }
            .toTypedArray()
    }
}
