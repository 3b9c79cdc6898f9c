/*
 * Forwards an address ViewState unchanged to CheckoutActivity.handleAddressCreated, holding no
 * state or logic of its own.
 */
package com.norravia.delivery.ui.buyer.checkout

import com.norravia.delivery.pointpicker.util.ViewState
import com.norravia.delivery.domain.models.Address

internal class AddressStateHandler(private val activity: CheckoutActivity) {

    fun handleAddressState(state: ViewState<Address>) = activity.handleAddressCreated(state)
}
