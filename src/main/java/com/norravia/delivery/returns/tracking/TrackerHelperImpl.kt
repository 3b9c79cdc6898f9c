/*
 * Forwards returns tracking events and page views to the shared Tracker. One builder lambda
 * attaches the same user, seller type, ad and seller data to each of them.
 */
package com.norravia.delivery.returns.tracking

import com.norravia.common.tracker.TrackerData
import com.norravia.common.tracker.extraData
import com.norravia.common.util.Tracker
import javax.inject.Inject

class TrackerHelperImpl @Inject constructor(
    private val tracker: Tracker
) : TrackerHelper {
    override fun event(event: TrackingEvent, adId: String?, sellerId: String?) {
        tracker.event(event.event, getDataBuilder(adId, sellerId))
    }


    override fun pageView(event: TrackingEvent, adId: String?, sellerId: String?) {
        tracker.pageview(event.event) {
            // The builder is an extension lambda on TrackerData, so it is invoked with this to
            // apply it to the page view's data.
            getDataBuilder(adId, sellerId)(this)
        }
    }

    override fun pageView(event: TrackingEvent, page: TrackingPage) {
        tracker.pageview(event.event) {
            getDataBuilder(null, null)(this)

            // Page-based views send null ad and seller ids and add the touch point page instead.
            extraData(this,
                "touch_point_page",
                page.value)
        }
    }

    private fun getDataBuilder(adId: String?, sellerId: String?): TrackerData.() -> Unit {
        return {
            userId()
            sellerType()

            extraData(this,
                "ad_id",
                adId)

            extraData(this,
                "seller_id",
                sellerId)
        }
    }
}
