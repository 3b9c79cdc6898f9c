/*
 * Reports a shop ad listing's analytics: one page view and several click or selection events, all
 * sent through the injected Tracker. Four events go through a private helper that first attaches
 * the shop profile data and then runs an optional block of extra fields. The page view attaches
 * the same shop data itself, while the sort and view-type selection events carry no shop data. The
 * favourite event reads the ad's list position from the shared ads controller at call time.
 */
package com.norravia.listing.shops.ui.tabs.adlist

import com.norravia.common.data.CurrentAdsController
import com.norravia.common.data.openapi.Ad
import com.norravia.common.parameter.tracker.filterValue
import com.norravia.common.parameter.ValueApiParameterField
import com.norravia.common.tracker.TrackerData
import com.norravia.common.tracker.ad
import com.norravia.common.tracker.adSellWithDelivery
import com.norravia.common.tracker.extraData
import com.norravia.common.util.Tracker
import com.norravia.listing.ListItemType
import com.norravia.listing.shops.domain.models.ShopProfileModel
import com.norravia.listing.shops.ui.withShopData
import com.norravia.listing.tracker.adPosition
import com.norravia.listing.tracker.searchReason
import com.norravia.listing.tracker.viewType
import javax.inject.Inject
import javax.inject.Named

class ShopAdListTracker @Inject constructor(
    private val currentAdsController: CurrentAdsController,
    private val tracker: Tracker,
    @Named("DELIVERY_AVAILABLE") private val deliveryAvailable: Boolean = false
) {

    /**
     * The extra-fields block runs after withShopData, so its fields are added on top of the shop
     * data.
     */
    private fun trackShopEvent(
        actionName: String,
        profile: ShopProfileModel?,
        dataFactory: (suspend TrackerData.() -> Unit)? = null
    ) {
        tracker.event(actionName) {
            withShopData(profile)
            dataFactory?.invoke(this)
        }
    }

    fun trackChooseCategoryClick(model: ShopProfileModel?) {
        trackShopEvent("olx_shop_categories_click", model)
    }

    fun trackListingPageView(
        model: ShopProfileModel?,
        viewType: ListItemType,
        sortValue: String?,
        searchQuery: String?,
        category: String?,
        totalAdsCount: Int?
    ) {
        tracker.pageview("olx_shop_listing") {
            withShopData(model)
            // The filters and filters_values lists line up by index: query first, category second,
            // and null values keep their slot. A null total is sent as 0.
            extraData(
                "resultSetFormat" to viewType.key,
                "filter_sorting" to sortValue,
                "filters" to listOf("query", "category_id"),
                "filters_values" to listOf(searchQuery, category),
                "resultCount" to (totalAdsCount ?: 0)
            )
        }
    }

    fun trackObserveClick(model: ShopProfileModel?, ad: Ad, observedAdIds: Set<String>) {
        // The set holds ids observed before this tap, so an ad already in it is being removed. For
        // example, with {"a1"} and ad a1, the deletion event is sent.
        val isLiked = ad.id in observedAdIds
        trackShopEvent(
            if (isLiked) "favourite_ad_deleted" else "favourite_ad_click",
            model
        ) {
            ad(ad)
            // The position comes from the controller's current list, not from the ad itself.
            adPosition(currentAdsController.indexOfAdId(ad.id))
            if (isLiked) {
                orderType()
                touchPointButton("single")
            } else {
                adSellWithDelivery(ad, deliveryAvailable)
            }

            // A search reason is added only when the ad has a list source.
            ad.adListSource?.let {
                searchReason(it)
            }
        }
    }

    fun trackSortingClick(model: ShopProfileModel?) {
        trackShopEvent("sort_change_click", model)
    }

    fun trackSortingSelected(sortingField: ValueApiParameterField) {
        tracker.event("sort_change_valid") {
            filterValue(sortingField.key, sortingField.value)
        }
    }

    fun trackViewTypeClick(model: ShopProfileModel?) {
        trackShopEvent("listing_view_click", model)
    }

    fun trackViewTypeSelected(viewType: ListItemType) {
        tracker.event("listing_view_change") {
            distance()
            viewType(viewType.key)

            // Grid is reported as "mosaic" and Compact as "list". Any other view type sends null.
            touchPointButton(
                when (viewType) {
                    ListItemType.Gallery -> "gallery"
                    ListItemType.Grid -> "mosaic"
                    ListItemType.Compact -> "list"
                    else -> null
                }
            )
        }
    }
}
