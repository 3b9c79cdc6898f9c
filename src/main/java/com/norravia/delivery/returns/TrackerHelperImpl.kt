/*
 * Forwards returns tracking to the shared Tracker, and attaches the user id, seller type, ad id
 * and seller id to each event or page view. The event name comes from a raw string or from a
 * TrackingEvent's event field. The page-scoped page view sends null ids and adds the page value.
 */
package com.norravia.delivery.returns

import com.norravia.common.tracker.TrackerData
import com.norravia.common.tracker.extraData
import com.norravia.common.util.Tracker
import com.norravia.delivery.returns.tracking.TrackerHelper
import com.norravia.delivery.returns.tracking.TrackingEvent
import com.norravia.delivery.returns.tracking.TrackingPage
import javax.inject.Inject

internal class TrackerHelperImpl @Inject constructor(private val tracker: Tracker) : TrackerHelper {

	/**
	 * Returns the builder as a lambda instead of applying it, so a caller can run it inside its
	 * own builder.
	 */
	private fun getDataBuilder(adId: String?, sellerId: String?): (TrackerData.() -> Unit) =
		{
			userId()
			sellerType()
			extraData("ad_id", adId)
			extraData("seller_id", sellerId)
		}

	override fun event(event: String, adId: String?, sellerId: String?) {
		tracker.event(
			name = event,
			dataBuilder = getDataBuilder(adId, sellerId)
		)
	}

	override fun pageView(event: TrackingEvent, adId: String?, sellerId: String?) {
		tracker.pageview(
			name = event.event,
			dataBuilder = getDataBuilder(adId, sellerId)
		)
	}

	override fun event(event: TrackingEvent, adId: String?, sellerId: String?) {
		tracker.event(
			name = event.event,
			dataBuilder = getDataBuilder(adId, sellerId)
		)
	}

	override fun pageView(event: TrackingEvent, page: TrackingPage) {
		// Runs the shared builder on this TrackerData first, then appends the touch point page
		// entry.
		tracker.pageview(
			name = event.event,
			dataBuilder = {
				getDataBuilder(null, null).invoke(this)
				extraData("touch_point_page", page.value)
			}
		)
	}

}
