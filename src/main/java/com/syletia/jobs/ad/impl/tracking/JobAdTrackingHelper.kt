/*
 * Reports analytics for one job ad through the injected Tracker: one page view for the ad screen
 * and many click and display events. Each public method opens a tracker block and adds fields from
 * the same constructor values: the ad, its list position, whether it was opened as a related ad,
 * and optional JobsAdTrackingParams. The page view also passes seller and recommended ads to
 * addRecommendationsAdsToTracking, which fills in impressions and recommendation sources.
 * Instances come from the assisted Factory. The class holds no mutable state, so its methods can
 * be called in any order.
 */
package com.syletia.jobs.ad.impl.tracking

import androidx.compose.runtime.internal.StabilityInferred
import com.norravia.common.data.openapi.Ad
import com.norravia.common.data.openapi.JobsAdTrackingParams
import com.norravia.common.tracker.ad
import com.norravia.common.tracker.adAttributes
import com.norravia.common.tracker.adSellWithDelivery
import com.norravia.common.tracker.categoryChanged
import com.norravia.common.tracker.TrackerData
import com.norravia.common.util.Tracker
import com.norravia.listing.tracker.adPosition
import com.norravia.listing.tracker.adReasonAdId
import com.norravia.listing.tracker.adReasonRecommendedItems
import com.norravia.listing.tracker.adReasonRecommendedItemsScores
import com.norravia.listing.tracker.adRecommendationSources
import com.norravia.listing.tracker.adsImpressions
import com.norravia.listing.tracker.pageNb
import com.norravia.listing.tracker.recommendedAdViews
import com.norravia.listing.tracker.relatedAdReason
import com.norravia.listing.tracker.searchId
import com.norravia.listing.tracker.searchReason
import com.syletia.jobs.ad.model.JobAd
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

@StabilityInferred(parameters = 0)
class JobAdTrackingHelper @AssistedInject constructor(
    private val tracker: Tracker,
    @Assisted private val jobAd: JobAd,
    @Assisted private val adPosition: Int,
    @Assisted private val isRelatedAd: Boolean,
    @Assisted private val jobsAdTrackingParams: JobsAdTrackingParams?
) {

    companion object {
        /**
         * Page number given to recommendedAdViews. The viewed-recommendations event always reports
         * these ads as its first page.
         */
        private const val INITIAL_PAGE = 1
    }

    /**
     * Fills impressions and related-ad reasons with the seller ads followed by the recommended
     * ads. Recommendation sources use the recommended list, or the seller list when no
     * recommendations exist. Example: 2 seller and 3 recommended ads give 5 impressions in
     * seller-first order and 3 sources. With 2 seller and 0 recommended, both the impressions and
     * the sources are those 2 seller ads. Two empty lists give empty lists everywhere.
     */
    private fun addRecommendationsAdsToTracking(
        data: TrackerData,
        sellerAdsList: List<JobAd>,
        recommendedAdsList: List<JobAd>
    ) {
        val allAdsList = mutableListOf<Ad>()
        allAdsList.addAll(sellerAdsList.map { it.ad })
        if (recommendedAdsList.isNotEmpty()) {
            allAdsList.addAll(recommendedAdsList.map { it.ad })
        }

        // Both branches send the same impressions and reasons. They differ only in which list is
        // reported as recommendation sources.
        if (recommendedAdsList.isNotEmpty()){
            data.adsImpressions(allAdsList)
            data.relatedAdReason(allAdsList)
            data.adRecommendationSources(recommendedAdsList.map { it.ad })
        } else {
            data.adsImpressions(allAdsList)
            data.relatedAdReason(allAdsList)
            data.adRecommendationSources(sellerAdsList.map { it.ad })
        }
    }

    fun trackEventAdClick() {
        tracker.event("ad_click") {
            ad(jobAd.ad)
            keyword()
            categoryId(jobAd.categoryId)
            searchId(jobAd.ad.searchId)
            adPosition(adPosition)
            // The search reason is added only when the ad carries a list source; otherwise the
            // field is left out.
            jobAd.adListSource?.let { searchReason(it) }
            jobsAdTrackingParams?.touchPointPage?.let { touchPointPage(it) }
        }
    }

    fun trackEventAdPage(sellerAdsList: List<JobAd>, recommendedAdsList: List<JobAd>, categoryChanged: Boolean) {
        // The page name depends on whether the ad is closed, so closed ads are counted on a
        // separate page.
        tracker.pageview( if (jobAd.isAdClosed) "closed_ad_page" else "ad_page") {
            ad(jobAd.ad)
            adPosition(adPosition)
            adAttributes(jobAd.params)
            keyword()
            // A touch-point button from the tracking params takes priority. "related_ad" is used
            // only when the params give none and the ad was opened as related. If neither holds,
            // no button is sent.
            val button = jobsAdTrackingParams?.touchPointButton
            if (button != null) {
                touchPointButton(button)
            } else if (isRelatedAd) {
                touchPointButton("related_ad")
            }
            jobsAdTrackingParams?.touchPointPage?.let { touchPointPage(it) }
            // Passes the current TrackerData receiver so the helper writes into this same page
            // view.
            addRecommendationsAdsToTracking(data = this, sellerAdsList = sellerAdsList, recommendedAdsList = recommendedAdsList)
            jobAd.adListSource?.let { searchReason(it) }
            // The reason fields are written only when tracking params were supplied.
            jobsAdTrackingParams?.let {
                adReasonAdId(it.sourceAdId)
                adReasonRecommendedItems(it.sourceAdItems)
                adReasonRecommendedItemsScores(it.sourceAdScores)
            }
            // Here the flag comes from the caller's argument. The partner-contact and chat-sent
            // events read it from the tracking params instead.
            categoryChanged(categoryChanged)
        }
    }

    fun trackEventApplyFormClicked() {
        // The apply form is reported under the chat-reply event name. The "apply_form" button
        // tells it apart from the "question" reply in trackEventReplyChatClick.
        tracker.event("reply_chat_click") {
            ad(jobAd.ad)
            keyword()
            touchPointButton("apply_form")
            jobAd.adListSource?.let { searchReason(it) }
            jobsAdTrackingParams?.let {
                adReasonAdId(it.sourceAdId)
                adReasonRecommendedItems(it.sourceAdItems)
                adReasonRecommendedItemsScores(it.sourceAdScores)
            }
            adPosition(adPosition)
        }
    }

    fun trackEventBaxterAdShown() {
        // Sends only the page context, with no ad fields.
        tracker.event("advert_show") {
            touchPointPage("ad_page")
        }
    }

    /**
     * The button name is supplied by the caller, so one method serves each expandable control in
     * the company section.
     */
    fun trackEventCompanyInfoSectionClicked(touchPointButton: String) {
        tracker.event("company_info_expand") {
            categoryId(jobAd.categoryId)
            touchPointButton(touchPointButton)
            touchPointPage("ad_page")
            userId()
        }
    }

    fun trackEventContactViaPartnerClick() {
        tracker.event("contact_via_partner") {
            ad(jobAd.ad)
            keyword()
            adPosition(adPosition)
            adAttributes(jobAd.params)
            orderType()
            jobAd.adListSource?.let { searchReason(it) }
            jobsAdTrackingParams?.let {
                adReasonAdId(it.sourceAdId)
                adReasonRecommendedItems(it.sourceAdItems)
                adReasonRecommendedItemsScores(it.sourceAdScores)
                // The category flag is taken from the params, so it is omitted when no params
                // exist.
                categoryChanged(it.categoryChanged)
            }
        }
    }

    fun trackEventLastApplicationCard() {
        tracker.event("last_application_date_card") {
            ad(jobAd.ad)
            touchPointPage("ad_page")
        }
    }

    fun trackEventLastApplicationClicked() {
        tracker.event("jobs_applications_click") {
            ad(jobAd.ad)
            touchPointPage("ad_page")
        }
    }

    fun trackEventLessThanFiveApplies() {
        tracker.event("number_of_job_applicants_displayed") {
            ad(jobAd.ad)
            touchPointPage("ad_page")
        }
    }

    fun trackEventMapLocationClicked() {
        tracker.event("map_click") {
            ad(jobAd.ad)
            touchPointPage("ad_page")
        }
    }

    fun trackEventRecommendedAdClicked() {
        tracker.event("related_ad_click") {
            ad(jobAd.ad)
            touchPointButton("related_ad")
        }
    }

    /**
     * Sends nothing for an empty list. Seller recommendations report empty sources. Example: 4
     * recommended ads give 4 views on page 1, plus 4 sources, or none when isSellerRecommendations
     * is true.
     */
    fun trackEventRecommendedAdsViewed(recommendedAdsList: List<JobAd>, isSellerRecommendations: Boolean = false) {
        if (recommendedAdsList.isNotEmpty()) {
            val recommendedAdsListFinal: List<Ad> = recommendedAdsList.map { it.ad }
            tracker.event("ad_recommendations_viewed") {
                ad(jobAd.ad)
                recommendedAdViews(INITIAL_PAGE, recommendedAdsListFinal)
                adRecommendationSources(if (isSellerRecommendations) emptyList() else recommendedAdsListFinal)
            }
        }
    }

    fun trackEventReplyChatClick() {
        tracker.event("reply_chat_click") {
            ad(jobAd.ad)
            touchPointButton("question")
            jobAd.adListSource?.let { searchReason(it) }
            jobsAdTrackingParams?.let {
                adReasonAdId(it.sourceAdId)
                adReasonRecommendedItems(it.sourceAdItems)
                adReasonRecommendedItemsScores(it.sourceAdScores)
            }
                adPosition(adPosition)
        }
    }

    /**
     * The list position is sent both as the ad position and as the page number. Delivery is always
     * passed as false.
     */
    fun trackEventReplyChatSentClick() {
        tracker.event("reply_chat_sent") {
            ad(jobAd.ad)
            adSellWithDelivery(jobAd.ad, false)
            adPosition(adPosition)
            pageNb(adPosition)
            orderType()
            jobAd.adListSource?.let { searchReason(it) }
            touchPointButton("question")
            jobsAdTrackingParams?.let {
                adReasonAdId(it.sourceAdId)
                adReasonRecommendedItems(it.sourceAdItems)
                adReasonRecommendedItemsScores(it.sourceAdScores)
                categoryChanged(it.categoryChanged)
            }
        }
    }

    fun trackEventSellerProfileClicked(hasProfile: Boolean, touchPoint: String) {
        // The event name depends on whether the seller has an employer profile. The touch point is
        // passed through unchanged.
        tracker.event(if (hasProfile) "employer_profile_click" else "seller_listing_click") {
            ad(jobAd.ad)
            touchPointButton(touchPoint)
        }
    }

    fun trackEventShareAd() {
        tracker.event("share_ad_button") {
            ad(jobAd.ad)
        }
    }

    fun trackEventVerifiedEmployerBadgeDisplayed() {
        tracker.event("verified_employer_badge_displayed") {
            ad(jobAd.ad)
            touchPointPage("ad_page")
        }
    }

    /**
     * Dagger generates this factory. Callers pass the four assisted values, and the Tracker is
     * injected.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            jobAd: JobAd,
            adPosition: Int,
            isRelatedAd: Boolean,
            jobsAdTrackingParams: JobsAdTrackingParams?,
        ): JobAdTrackingHelper
    }
}
