/*
 * Sends tracking events for the feed-the-dog banner, tile, category and home tile clicks, and
 * opens the voting page in a custom tab. Each event adds the session's user id through
 * getUserIdMap, but only when the session has one.
 */
package pl.velvolin.util

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import com.norravia.common.core.helpers.UserSession
import com.norravia.common.util.Tracker
import com.norravia.customtabshelper.CustomTabsHelper
import javax.inject.Inject
import javax.inject.Singleton

@StabilityInferred(parameters = 0)
@Singleton
class FeedTheDogManager @Inject constructor(
    private val userSession: UserSession,
    private val tracker: Tracker
) {

    /**
     * With no user id the data holds only the label entry, because orEmpty turns the null map into
     * an empty one.
     */
    fun trackBannerClick() {
        tracker.trackEvent(
            name = "olx_homepage_banner_cta_clicked",
            data = getUserIdMap().orEmpty() + ("label" to "feed_the_dog")
        )
    }

    /**
     * Passes null as data when the session has no user id.
     */
    fun trackTileAnimalClick() {
        tracker.trackEvent(
            name = ANIMAL_FEED_THE_DOG,
            data = getUserIdMap()
        )
    }

    fun trackCategoryClick() {
        tracker.trackEvent(
            name = CATEGORY_FEED_THE_DOG,
            data = getUserIdMap()
        )
    }

    /**
     * The ad_reason entry is always sent; the user id entry is added only when it is present.
     */
    fun trackHomeTileClick() {
        val adReasonMap = mapOf("ad_reason" to "feed_the_dog")
        tracker.trackEvent(
            name = "ad_click",
            data = getUserIdMap()?.let { adReasonMap + it } ?: adReasonMap
        )
    }

    fun navigateToVotingPage(context: Context) {
        CustomTabsHelper.openCustomTab(
            activityContext = context,
            url = "https://www.voting-page.example/",
            openBrowserIfDomainNotSupported = true
        )
    }

    /**
     * Returns null rather than an empty map when the session user id is empty, so each caller
     * picks its own fallback.
     */
    private fun getUserIdMap(): Map<String, String>? {
        return if (userSession.userId.isNotEmpty()) {
            mapOf(USER_ID to userSession.userId)
        } else {
            null
        }
    }

    private companion object {
        const val USER_ID = "user_id"

        /*
         * Events
         */
        const val CATEGORY_FEED_THE_DOG = "fake_category_feed_dog_click"
        const val ANIMAL_FEED_THE_DOG = "cat_listing_page_feed_dog_click"
    }
}
