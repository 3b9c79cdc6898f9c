/*
 * Sends analytics events for what an ad owner does with their listings: activating, editing,
 * extending, promoting, refreshing, opening statistics and reposting. Each method makes one
 * baseTracker.event call and fills its data builder with the ad or ad id, a touch-point button and
 * sometimes categories. The button value is picked from where the action started (the ad page or
 * the my-ads list) and, for activation, whether the ad is archived. Vas-flow values come from
 * VasFlowTrackingHelper, which this class also passes through as its VasFlowParams properties.
 * Apart from the two injected collaborators the class holds no state, so calls have no required
 * order.
 */
package com.norravia.myads.impl.tracking

import com.norravia.common.data.openapi.Ad
import com.norravia.common.data.openapi.AdStatus
import com.norravia.common.tracker.ad
import com.norravia.common.tracker.adId
import com.norravia.common.tracker.extraData
import com.norravia.common.util.Tracker
import com.norravia.myads.impl.MyAdStatus
import com.norravia.myads.impl.model.MyAdModel
import com.norravia.myads.impl.model.MyAdModel.Category
import javax.inject.Inject

class OwnerActionsTracker @Inject constructor(
    private val baseTracker: Tracker,
    private val vasFlowTrackingHelper: VasFlowTrackingHelper,
) : VasFlowParams {
    fun trackActivateAd(ad: Ad, isFromAdDetails: Boolean) {
        // An ad counts as archived only for OUTDATED, REMOVED_BY_USER or DISABLED. Every other
        // status falls through to the unpaid button values.
        val isArchive = ad.status == AdStatus.OUTDATED
                || ad.status == AdStatus.REMOVED_BY_USER
                || ad.status == AdStatus.DISABLED
        baseTracker.event(name = "ad_activate_click",
            dataBuilder = {
                ad(ad)
                touchPointButton(when {
                    // The when takes its first matching branch. An archived ad activated from the
                    // ad page gives "ad_page_archive_activation", never "ad_page_activate". A
                    // non-archived ad activated outside the ad page gives
                    // "my_ads_unpaid_activation".
                    isFromAdDetails && isArchive -> "ad_page_archive_activation"
                    isFromAdDetails -> "ad_page_activate"
                    isArchive -> "my_ads_archive_activation"
                    else -> "my_ads_unpaid_activation"
                })
            }
        )
    }

    /**
     * Uses the same event and button rules as the Ad overload, but reads archive state from
     * MyAdStatus by identity. Because adId is nullable, toString sends the text "null" when no id
     * is given.
     */
    fun trackActivateAd(adId: Int?, isFromAdDetails: Boolean, adStatus: MyAdStatus?) {
        val isArchive = adStatus === MyAdStatus.ARCHIVE
        baseTracker.event(name = "ad_activate_click",
            dataBuilder = {
                adId(adId.toString())
                touchPointButton(when {
                    isFromAdDetails && isArchive -> "ad_page_archive_activation"
                    isFromAdDetails -> "ad_page_activate"
                    isArchive -> "my_ads_archive_activation"
                    else -> "my_ads_unpaid_activation"
                })
            }
        )
    }

    fun trackEditAd(
        adId: Int,
        isFromAdDetails: Boolean,
        categoryId: String?,
        isEdit: Boolean,
        isEditWithDeliveryTurnedOn: Boolean = false,
    ) {
        // isEdit false reports the posting form and true reports the editing form. The button
        // logic below is the same either way.
        baseTracker.event(name = when {
            isEdit.not() -> "posting_form_click"
            else -> "editing_form_click"
        },
            dataBuilder = {
                adId(adId.toString())
                categoryId(categoryId)
                touchPointButton(when {
                    // Ad-page origin is checked first, so a call with isFromAdDetails true reports
                    // "ad_page_editing" even when the delivery flag is set.
                    isFromAdDetails -> "ad_page_editing"
                    isEditWithDeliveryTurnedOn -> "turn_on_olx_delivery"
                    else -> "my_ads_editing"
                })
            }
        )
    }

    /**
     * Forwards to trackEditAd with the delivery flag set. From the my-ads list the button becomes
     * "turn_on_olx_delivery".
     */
    fun trackEditAdWithDeliveryTurnedOn(
        adId: Int,
        isFromAdDetails: Boolean,
        categoryId: String?,
        isEdit: Boolean,
    ) = trackEditAd(adId,
        isFromAdDetails = isFromAdDetails,
        categoryId = categoryId,
        isEdit = isEdit,
        isEditWithDeliveryTurnedOn = true
    )

    fun trackExtendAd(adId: Int, isFromAdDetails: Boolean) {
        baseTracker.event(name = "ad_extend_click",
            dataBuilder = {
                adId(adId.toString())
                touchPointButton(when {
                    isFromAdDetails -> "ad_page_extend_button"
                    else -> "my_ads_extend_button"
                })
            }
        )
    }

    /**
     * Sends only the ad id and its categories, with no touch-point button.
     */
    fun trackGoToStats(adId: Int, categories: List<Category>) {
        baseTracker.event(name = "see_statistics_click",
            dataBuilder = {
                adId(adId.toString())
                categories(categories)
            }
        )
    }

    /**
     * The price string goes out as the gross revenue extra, and the vas flow is the suggester
     * flow. User id and previous touch-point fields come from builder calls that take no
     * arguments.
     */
    fun trackPriceImpression(adId: Int, price: String, categories: List<Category>) {
        baseTracker.event(name = "price_impression",
            dataBuilder = {
                adId(adId.toString())
                userId()
                previousTouchPointButton()
                previousTouchPointPage()
                vasFlow(value = vasFlowTrackingHelper.vasSuggesterVasFlow)
                categories(categories)
                extraData(
                    key = "f_feature_id", value = null
                )
                extraData(
                    key = "f_gross_revenue", value = price
                )
                extraData(
                    key = "f_feature_id", value = null
                )
            }
        )
    }

    fun trackPromoteAd(adId: Int, isFromAdDetails: Boolean) {
        baseTracker.event(name = "my_ads_promoting",
            dataBuilder = {
                adId(adId.toString())
                touchPointButton(when {
                    isFromAdDetails -> "promoting_button_ad_page"
                    else -> "promoting_button_my_ads"
                })
            }
        )
    }

    /**
     * The helper's refresh is given this builder and adds its own fields to the same event before
     * the categories are added.
     */
    fun trackPushUpAd(adId: Int, isFromAdDetails: Boolean, categories: List<Category>) {
        baseTracker.event(name = "refresh_click_paid",
            dataBuilder = {
                adId(adId.toString())
                touchPointButton(when {
                    isFromAdDetails -> "refresh_button_ad_page"
                    else -> "refresh_button_my_ads"
                })
                vasFlowTrackingHelper.refresh(this)
                categories(categories)
            }
        )
    }

    fun trackRefreshForFreeAd(
        ad: Ad?,
        adId: Int,
        isFromAdDetails: Boolean,
        categories: List<Category>,
    ) {
        baseTracker.event(name = "refresh_click_free",
            dataBuilder = {
                if (ad != null) {
                    ad(ad)
                } else {
                    adId(adId.toString())
                }
                touchPointButton(when {
                    isFromAdDetails -> "refresh_button_ad_page"
                    else -> "refresh_button_my_ads"
                })
                vasFlowTrackingHelper.refresh(this)
                categories(categories)
            }
        )
    }

    fun trackReposting(adId: Int) = baseTracker.event(
        name = "autoreposting_open",
        dataBuilder = { adId(adId.toString()) }
    )

    /**
     * Each of these properties forwards to the helper. Code that holds this tracker as
     * VasFlowParams therefore reads the same flow strings the events use.
     */
    override val archiveTabVasFlow: String
        get() = vasFlowTrackingHelper.archiveTabVasFlow
    override val promoteVasFlow: String
        get() = vasFlowTrackingHelper.promoteVasFlow
    override val unpaidTabVasFlow: String
        get() = vasFlowTrackingHelper.unpaidTabVasFlow
    override val vasSuggesterVasFlow: String
        get() = vasFlowTrackingHelper.vasSuggesterVasFlow

    /**
     * Button and page are fixed values for the suggester entry point. extraTrackingParams are put
     * into the data last, after all the other fields.
     */
    fun trackVasSuggesterPromoteAd(ad: MyAdModel, extraTrackingParams: Map<String, String>) {
        baseTracker.event(
            name = "vassuggester_buy_click",
            dataBuilder = {
                adId(ad.id.toString())
                categories(ad.categories)
                categoryId(ad.categoryId.toString())
                touchPointButton("vas_suggester")
                touchPointPage("my_ads_active")
                vasFlowTrackingHelper.vasSuggester(this)

                data.putAll(extraTrackingParams)
            }
        )
    }
}
