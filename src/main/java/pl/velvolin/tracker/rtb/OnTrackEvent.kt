/*
 * Sends each tracker event to the RTB tracker by its action name. Ids that are missing or not
 * strings become null.
 */
package pl.velvolin.tracker.rtb

import com.norravia.common.tracker.TrackerEvent
import com.norravia.common.tracker.TrackerEventType

internal suspend fun onTrackEvent(
    event: TrackerEvent,
    listener: RTBTrackerListener
) {
    val tracker = listener.rtb
    when (event.actionName) {
        "ad_page" -> {
            tracker.trackProductPage(event.data["ad_id"] as? String)
        }
        "category_change_valid" -> {
            tracker.trackCategoryPage(event.data["category_id"] as? String)
        }
        "listing" -> {
            // For example, "[1,2,3,4,5,6,7]" becomes the last five items, 3 to 7. Items are not
            // trimmed, so "[1, 2]" gives " 2".
            val result = (event.data["ad_impressions"] as? String)
                ?.removeSurrounding("[", "]")
                ?.split(",")
                ?.takeLast(RTBTracker.ADS_COUNT)
            tracker.trackSearchResult(result)

        }
        "reply_chat_sent" -> {
            tracker.trackReply(event.data["ad_id"] as? String)
        }
        "listing_home" -> {
            tracker.trackHome()
        }
        else -> if (event.type == TrackerEventType.PAGEVIEW) {
            tracker.trackOtherPages()
        }
    }
}
