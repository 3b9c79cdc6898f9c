package com.norravia.delivery.ui.seller.optin

/**
 * A Single Abstract Method for Delivery Opt-In screen no-operation callback.
 * This lambda forwards the no-operation selection flag to the activity's handleNoOperationSelection.
 */
internal class DeliveryOptInActivityNoOperationCallback(private val activity: DeliveryOptInActivity) : Function1<Boolean, Unit> {
    /**
     * The flag is forwarded as is; its meaning is decided by handleNoOperationSelection.
     */
    override fun invoke(p1: Boolean): Unit = activity.handleNoOperationSelection(p1)
}
