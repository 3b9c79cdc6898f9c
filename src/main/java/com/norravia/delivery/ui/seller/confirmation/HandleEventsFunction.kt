/*
 * Forwards each event string to the activity's event handler as a function object.
 */
package com.norravia.delivery.ui.seller.confirmation

internal class HandleEventsFunction(private val activity: ConfirmOrderActivity) :
    Function1<String, Unit> {
    override fun invoke(value: String) = activity.onHandleEvents(value)
}
