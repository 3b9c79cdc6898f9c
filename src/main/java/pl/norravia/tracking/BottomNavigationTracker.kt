/*
 * Sends analytics events for bottom navigation clicks through Tracker. trackItemSelected maps the
 * item to an event name and returns without tracking when there is none. Otherwise it adds a page
 * name for the current destination and, for some items, a button name.
 */
package pl.norravia.tracking

import com.norravia.common.util.Tracker
import com.norravia.navigation.compose.NavigationItem
import javax.inject.Inject
import pl.norravia.cee.R

class BottomNavigationTracker @Inject constructor(
    private val tracker: Tracker
) {
    fun trackEvent(name: String) {
        tracker.trackEvent(name)
    }

    /**
     * The name is evaluated first, so destinationId is only invoked when the item has an event
     * name.
     */
    fun trackItemSelected(item: NavigationItem, destinationId: () -> Int?) {
        tracker.trackEvent(
            getEventName(item) ?: return,
            touchPointPage = getTouchPointPage(destinationId()),
            touchPointButton = getTouchPointButton(item)
        )
    }

    /**
     * Items that fall to else are not tracked at all.
     */
    private fun getEventName(item: NavigationItem): String? {
        return when (item) {
            NavigationItem.Home -> "home_button_click"
            NavigationItem.Messages -> "my_messages_click"
            NavigationItem.Favorites -> "my_observed_ads_click"
            NavigationItem.PostAd -> "posting_form_click"
            NavigationItem.MyOlx -> "my_olx_click"
            else -> null
        }
    }

    /**
     * Only Messages and PostAd send a button value; other items send null.
     */
    private fun getTouchPointButton(item: NavigationItem): String? {
        return when (item) {
            NavigationItem.Messages -> "my_messages_bar_button"
            NavigationItem.PostAd -> "bottom_bar_posting"
            else -> null
        }
    }

    /**
     * Both search result destinations report "listing"; a null or unlisted id sends null.
     */
    private fun getTouchPointPage(destinationId: Int?): String? {
        return when(destinationId) {
            R.id.homeFeed -> "listing_home"
            R.id.searchResult -> "listing"
            R.id.searchResultFavorite -> "listing"
            R.id.favoriteFragment -> "my_observed_ads"
            R.id.chatConversationsFragment -> "my_messages"
            com.norravia.myolx.R.id.myOlxFragment -> "my_olx"
            else -> null
        }
    }
}
