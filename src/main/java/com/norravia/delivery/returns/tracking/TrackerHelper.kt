package com.norravia.delivery.returns.tracking

/**
 * Sends the returns flow's events and page views, each with the user, seller type, ad and seller ids attached.
 */
interface TrackerHelper {

    fun event(event: String, adId: String? = null, sellerId: String? = null)

    fun event(event: TrackingEvent, adId: String? = null, sellerId: String? = null)

    fun pageView(event: TrackingEvent, adId: String? = null, sellerId: String? = null)

    /**
     * A page view tied to a touch point page: no ad or seller id.
     */
    fun pageView(event: TrackingEvent, page: TrackingPage)
}
