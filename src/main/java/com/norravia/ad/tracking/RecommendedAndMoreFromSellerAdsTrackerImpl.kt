/*
 * Gathers the ads shown in a horizontal list and reports them in batches as tracker events tied to
 * one parent ad. Each call to onHorizontallyVisibleAdIdsChanged pushes a snapshot of visible ids
 * and campaign sources into a shared flow. A collector started in init waits on a Job until
 * onVisibleVertically completes it. It then merges the snapshots, removes ids already reported,
 * and sends each remaining batch through trackRecommendationsViewed.
 */
package com.norravia.ad.tracking

import com.norravia.common.data.openapi.Ad
import com.norravia.common.tracker.ad
import com.norravia.common.util.Tracker
import com.norravia.listing.tracker.recommendedAdIdViews
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.withIndex

/**
 * All ads that were visible in the list of recommended ads or ads from this seller are sent
 * in the event [eventName].
 *
 * Changes are debounced by [SCROLLING_DEBOUNCE_MS], except the first one.
 * Ads that were already tracked are not tracked again.
 *
 * Nothing is tracked until the list was visible at least once, see
 * [RecommendedAndMoreFromSellerAdsTracker.onVisibleVertically].
 */
class RecommendedAndMoreFromSellerAdsTrackerImpl @AssistedInject constructor(
    @Assisted private val eventName: String,
    @Assisted private val ad: Ad,
    private val tracker: Tracker,
    @Assisted private val scope: CoroutineScope,
) : RecommendedAndMoreFromSellerAdsTracker {

    @AssistedFactory
    interface Factory : RecommendedAndMoreFromSellerAdsTracker.Factory {
        override fun create(
            eventName: String,
            ad: Ad,
            scope: CoroutineScope
        ): RecommendedAndMoreFromSellerAdsTrackerImpl
    }

    /**
     * A one-shot gate: later calls to complete return false and change nothing.
     */
    internal val wasVisibleVerticallyAtLeastOnce = Job()
    /**
     * Each emission is one snapshot of pairs of ad id and campaign source; the source may be null.
     */
    private val adIdsAndCampaignSourcesToBeTracked =
        MutableSharedFlow<List<Pair<String, String?>>>()

    init {

        // Holds the ids already sent; it is local to init, so only the pipeline below reads or
        // writes it.
        val adIdsThatWereAlreadyTracked = MutableStateFlow(emptySet<String>())

        scope.launch {
            // scan keeps a growing list of every pair seen. For example, snapshots [a,b] then
            // [b,c] give [a,b,c]. If a and b were already sent, combine then yields only [c].
            adIdsAndCampaignSourcesToBeTracked
                .onSubscription {
                    wasVisibleVerticallyAtLeastOnce.join()
                }
                .scan(listOf<Pair<String, String?>>()) { idsAndSources, newIdsAndSources ->
                    (idsAndSources + newIdsAndSources).distinct()
                }
                .combine(adIdsThatWereAlreadyTracked) { idsAndSources, alreadyTrackedIds ->
                    idsAndSources
                        .filter { !alreadyTrackedIds.contains(it.first) }
                }
                .filter {
                    // Drops scan's empty seed, and the empty list combine yields after onEach
                    // marks every pending id as tracked.
                    it.isNotEmpty()
                }
                .withIndex()
                .debounce { // Make sure first one is always sent
                    // Later batches wait for 250 ms without changes; a batch that is replaced is
                    // not lost, because each list carries all ids still pending.
                    if (it.index == 0) 0 else SCROLLING_DEBOUNCE_MS
                }
                .map { it.value }
                .onEach {
                    // Updating this state makes combine run again, which removes the ids that were
                    // just sent.
                    adIdsThatWereAlreadyTracked.update { old -> old + it.unzip().first }
                }
                .collect {
                    trackRecommendationsViewed(it)
                }
        }
    }

    override fun onHorizontallyVisibleAdIdsChanged(adIdsAndCampaignSources: List<Pair<String, String?>>) {
        // emit is a suspend call, so it runs in its own coroutine.
        scope.launch {
            adIdsAndCampaignSourcesToBeTracked.emit(adIdsAndCampaignSources)
        }
    }

    override fun onVisibleVertically() {
        wasVisibleVerticallyAtLeastOnce.complete()
    }

    private fun trackRecommendationsViewed(adIdsAndCampaignSources: List<Pair<String, String?>>) {
        val (adIds, recommendationSources) = adIdsAndCampaignSources.unzip()

        tracker.event(eventName) {
            ad(this@RecommendedAndMoreFromSellerAdsTrackerImpl.ad)
            recommendedAdIdViews(null, adIds)
            // Null sources become empty strings, so this list stays the same length and order as
            // adIds.
            data["recommendation_sources"] = recommendationSources.map { it ?: "" }
        }
    }

    private companion object {
        @Deprecated("New implementation does not require tricks/delays :)")
        const val SCROLLING_DEBOUNCE_MS = 250L
    }
}
