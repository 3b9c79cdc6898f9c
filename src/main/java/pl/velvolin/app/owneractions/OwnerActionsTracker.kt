/*
 * Sends analytics events for an owner's actions on an ad: activating, extending, promoting,
 * refreshing, editing, opening stats or reposting, and buying from the suggester. Each method
 * makes one call to the injected Tracker's event builder with the ad or its id and usually a
 * touch-point label chosen by whether the action began on the ad page or the my-ads list. Extend,
 * promote, push-up, free refresh and edit also write a value into the key-value cache under one
 * shared key, passing 3600 as the last argument. The latest of these calls decides what that key
 * holds, and the methods need no call order.
 */
package pl.velvolin.app.owneractions

import com.norravia.common.data.openapi.Ad
import com.norravia.common.data.openapi.AdStatus
import com.norravia.common.tracker.ad
import com.norravia.common.tracker.adId
import com.norravia.common.util.Mockable
import com.norravia.common.util.Tracker
import com.norravia.myads.MyAdStatus
import javax.inject.Inject
import pl.velvolin.application.KVCache
import pl.velvolin.tracker2.extensions.vasFlow

@Mockable
class OwnerActionsTracker @Inject constructor(
    private val baseTracker: Tracker,
    private val localCache: KVCache
) {

    /**
     * Only MyAdStatus.ARCHIVE counts as archive here; a null adId is sent as the text "null" by
     * toString().
     */
    fun trackActivateAd(adId: Int?, isFromAdDetails: Boolean, adStatus: MyAdStatus?) {
        val isArchive = adStatus == MyAdStatus.ARCHIVE

        val eventType: String
        val touchPointButton: String
        // The event name depends only on the screen, and the status only changes the button. For
        // example, from my ads with a non-archive status the event is "my_ads_archive_activation"
        // with the button "my_ads_unpaid_activation".
        if (isFromAdDetails) {
            eventType = "ad_page_archive_activation"
            touchPointButton = if (isArchive) "ad_page_archive_activation" else "ad_page_activate"
        } else {
            eventType = "my_ads_archive_activation"
            touchPointButton = if (isArchive) "my_ads_archive_activation" else "my_ads_unpaid_activation"
        }

        baseTracker.event(eventType) {
            adId(adId.toString())
            touchPointButton(touchPointButton)
        }
    }

    fun trackExtendAd(adId: Int, isFromAdDetails: Boolean) {
        baseTracker.event("ad_extend_click") {
            adId(adId.toString())
            touchPointButton(if (isFromAdDetails) "ad_page_extend_button" else "my_ads_extend_button")
        }

        // This shares its key with the other cache writes, so it replaces any value they left.
        localCache.set("touch_point_button", "extend_button", 3600)
    }

    fun trackPromoteAd(adId: Int, isFromAdDetails: Boolean) {
        baseTracker.event("my_ads_promoting") {
            adId(adId.toString())
            touchPointButton(if (isFromAdDetails) "promoting_button_ad_page" else "promoting_button_my_ads")
        }

        localCache.set("touch_point_button", "promoting_button", 3600)
    }

    fun trackPushUpAd(adId: Int, isFromAdDetails: Boolean) {
        baseTracker.event("refresh_click_paid") {
            adId(adId.toString())
            touchPointButton(if (isFromAdDetails) "refresh_button_ad_page" else "refresh_button_my_ads")
            vasFlow(vasFlow = "refresh_flow")
        }

        // This writes the same cached value as trackPromoteAd, not a refresh-specific one.
        localCache.set("touch_point_button", "promoting_button", 3600)
    }

    fun trackRefreshForFreeAd(ad: Ad?, adId: Int, isFromAdDetails: Boolean) {
        baseTracker.event("refresh_click_free") {
            // When an ad is given, it is sent instead of adId, so adId is used only when ad is
            // null.
            if (ad != null) {
                ad(ad)
            } else {
                adId(adId.toString())
            }
            touchPointButton(if (isFromAdDetails) "refresh_button_ad_page" else "refresh_button_my_ads")
            vasFlow(vasFlow = "refresh_flow")
        }

        localCache.set("touch_point_button", "refresh_button", 3600)
    }

    /**
     * This overload reads the archive state from the ad itself and sends the whole ad rather than
     * just its id.
     */
    fun trackActivateAd(ad: Ad, isFromAdDetails: Boolean) {
        // OUTDATED, REMOVED_BY_USER and DISABLED count as archive, and any other status takes the
        // non-archive button.
        val isArchive = (ad.status == AdStatus.OUTDATED)
                || (ad.status == AdStatus.REMOVED_BY_USER)
                || (ad.status == AdStatus.DISABLED)

        val eventType: String
        val touchPointButton: String
        if (isFromAdDetails) {
            eventType = "ad_page_archive_activation"
            touchPointButton = if (isArchive) "ad_page_archive_activation" else "ad_page_activate"
        } else {
            eventType = "my_ads_archive_activation"
            touchPointButton = if (isArchive) "my_ads_archive_activation" else "my_ads_unpaid_activation"
        }

        baseTracker.event(eventType) {
            ad(ad)
            touchPointButton(touchPointButton)
        }
    }

    fun trackEditAd(adId: Int, isFromAdDetails: Boolean, categoryId: String?, isEdit: Boolean) {
        val eventType = if (isEdit) "editing_form_click" else "posting_form_click"

        baseTracker.event(eventType) {
            adId(adId.toString())
            categoryId(categoryId)
            touchPointButton(if (isFromAdDetails) "ad_page_editing" else "my_ads_editing")
            // Unlike the other methods, this cache write sits inside the event block, so it runs
            // when the tracker runs that block.
            localCache.set("touch_point_button", "editing_button", 3600)
        }
    }

    fun trackGoToStats(adId: Int) {
        baseTracker.event("ad_statistics") {
            adId(adId.toString())
        }
    }

    fun trackReposting(adId: Int) {
        baseTracker.event("autoreposting_open") {
            adId(adId.toString())
        }
    }

    /**
     * The touch point and page are fixed here, and no cache value is written.
     */
    fun trackVasSuggesterPromoteAd(adId: Int) {
        baseTracker.event("vassuggester_buy_click") {
            adId(adId.toString())
            touchPointButton("vas_suggester")
            touchPointPage("my_ads_active")
            vasFlow("vas_suggester")
        }
    }

}
