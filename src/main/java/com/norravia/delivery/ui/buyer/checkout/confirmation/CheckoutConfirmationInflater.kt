/*
 * Builds the confirmation screen's view binding from a LayoutInflater, as a function object that
 * can be passed wherever an inflate step is expected.
 */
package com.norravia.delivery.ui.buyer.checkout.confirmation

import android.view.LayoutInflater
import com.norravia.delivery.databinding.ActivityCheckoutConfirmationBinding

internal object CheckoutConfirmationInflater : (LayoutInflater) -> ActivityCheckoutConfirmationBinding {

    override fun invoke(inflater: LayoutInflater): ActivityCheckoutConfirmationBinding {
        return ActivityCheckoutConfirmationBinding.inflate(inflater)
    }
}
