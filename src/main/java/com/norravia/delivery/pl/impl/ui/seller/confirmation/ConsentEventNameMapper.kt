/*
 * Maps the remember-data checkbox state to the tracking event name for checking or unchecking it.
 */
package com.norravia.delivery.pl.impl.ui.seller.confirmation

object ConsentEventNameMapper : (Boolean) -> String {
    override fun invoke(checked: Boolean): String = if (checked) {
        "delivery_seller_confirmation_remember_data_check"
    } else {
        "delivery_seller_confirmation_remember_data_uncheck"
    }
}
