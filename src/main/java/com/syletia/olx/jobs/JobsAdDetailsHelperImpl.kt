/*
 * Connects the jobs ad-details screen to shared listing, favourites, category, ad-targeting and
 * tracking services, mostly by direct delegation. Ads fetched by id are marked with a recommended
 * source before being returned. A favourite press first logs a tracking event chosen from the ad's
 * current observed state and only then flips that state.
 */
package com.syletia.olx.jobs

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norravia.ad.phone.ContactDialogFragment
import com.norravia.common.category.CategoriesProvider
import com.norravia.common.data.CurrentAdsController
import com.norravia.common.data.openapi.Ad
import com.norravia.common.data.openapi.JobsAdTrackingParams
import com.norravia.common.tracker.ad
import com.norravia.common.tracker.adSellWithDelivery
import com.norravia.common.util.Tracker
import com.norravia.listing.AdTargeting
import com.norravia.listing.api.ListingApiService
import com.norravia.listing.observed.ObservedAdsManager
import com.norravia.listing.observed.isObserved
import com.norravia.listing.tracker.adPosition
import com.norravia.listing.tracker.searchId
import com.norravia.listing.tracker.searchReason
import com.syletia.jobs.candidateprofile.JobsAdDetailsHelper
import com.syletia.olx.jobs.utils.setRecommendedSource
import javax.inject.Inject

class JobsAdDetailsHelperImpl @Inject constructor(
    private val listingApiService: ListingApiService,
    private val observedAdsManager: ObservedAdsManager,
    private val tracker: Tracker,
    private val categoriesProvider: CategoriesProvider,
    private val adTargeting: AdTargeting,
    private val currentAdsController: CurrentAdsController
) : JobsAdDetailsHelper {

    /**
     * Yields an empty list when the response has no body or its data is null, so callers never get
     * null.
     */
    override suspend fun fetchAdsFromListing(adIds: Array<String>): List<Ad> {
        return listingApiService.getAds(adIds).body()?.data?.onEach {
            // onEach changes each ad in place before toList copies the sequence of the same
            // objects into the returned list.
            it.setRecommendedSource()
        }?.toList() ?: emptyList()
    }

    override fun getBaxterAdManagerTargeting(): Map<String, String> {
        return adTargeting.getTargetingParams()
    }

    override fun getContactDialogFragment(
        phoneNumbers: List<String>,
        ad: Ad,
        adViews: Int,
        jobsAdTrackingParams: JobsAdTrackingParams?,
        adPosition: Int?
    ): BottomSheetDialogFragment {
        // Passes every argument unchanged into Params, so the dialog gets the same tracking params
        // and position, including nulls.
        return ContactDialogFragment.newInstance(
            params = ContactDialogFragment.Params(
                phoneNumbers = phoneNumbers,
                ad = ad,
                adViews = adViews,
                jobsAdTrackingParams = jobsAdTrackingParams,
                adPosition = adPosition
            )
        )
    }

    /**
     * Reads the flow's current value without suspending; returns null when that list holds no job
     * category at level 1, including when it is empty.
     */
    override fun getJobCategoryId(): String? {
        // Top-level jobs category
        return categoriesProvider.categoriesFlow().value.firstOrNull { it.isJob() && it.level == 1 }?.id
    }

    override suspend fun onFavoriteButtonPressed(ad: Ad) {
        // This check picks the event: an already observed ad logs a deletion, any other logs a
        // favourite click.
        if (observedAdsManager.isObserved(id = ad.id)) {
            tracker.event("favourite_ad_deleted") {
                this.ad(ad)
                keyword()
                adPosition(position = currentAdsController.indexOfAdId(adId = ad.id))
                searchId(searchId = ad.searchId)
                touchPointButton(touchPointButton = "single")
            }
        } else {
            tracker.event("favourite_ad_click") {
                this.ad(ad)
                keyword()
                adPosition(position = currentAdsController.indexOfAdId(adId = ad.id))
                searchId(searchId = ad.searchId)
                orderType()
                // searchReason is added only when the ad has a list source.
                ad.adListSource?.let { searchReason(source = it) }
                adSellWithDelivery(ad, false)
            }
        }
        // Toggling after the event keeps the logged name tied to the state before the press;
        // toggling first would log the opposite event.
        observedAdsManager.toggle(id = ad.id)
    }
}
