/*
 * Passes each focused field's name straight to the view model's focus tracking.
 */
package com.norravia.delivery.pl.impl.ui.buyer.checkout

private class AddressUiFocusTracker(private val viewModel: CheckoutViewModel) : (String) -> Unit {
    override fun invoke(field: String) {
        viewModel.trackFieldFocusChange(field)
    }
}
