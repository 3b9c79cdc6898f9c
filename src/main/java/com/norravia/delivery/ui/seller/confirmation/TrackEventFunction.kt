/*
 * Passes each event name to the activity's trackEvent as a reusable function object.
 */
package com.norravia.delivery.ui.seller.confirmation

internal class TrackEventFunction(private val activity: ConfirmOrderActivity) :
    Function1<String, Unit> {
    override fun invoke(event: String) = activity.trackEvent(event)
}
