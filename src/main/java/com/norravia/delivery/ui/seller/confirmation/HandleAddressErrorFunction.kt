/*
 * Adapts the activity's address-error handler to a function taking a nullable Exception.
 */
package com.norravia.delivery.ui.seller.confirmation

internal class HandleAddressErrorFunction(private val activity: ConfirmOrderActivity) :
    Function1<Exception?, Unit> {
    override fun invoke(e: Exception?) = activity.handleAddressError(e)
}
