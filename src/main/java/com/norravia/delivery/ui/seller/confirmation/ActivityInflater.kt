/*
 * Wraps the generated binding's inflate call in a singleton function object, so any code expecting
 * a LayoutInflater-to-binding function can inflate the seller confirmation layout.
 */
package com.norravia.delivery.ui.seller.confirmation

import android.view.LayoutInflater
import com.norravia.delivery.databinding.ActivitySellerConfirmationBinding

/**
 * Function reference to [ActivitySellerConfirmationBinding.inflate].
 */
internal object ActivityInflater : (LayoutInflater) -> ActivitySellerConfirmationBinding {
    override fun invoke(layoutInflater: LayoutInflater): ActivitySellerConfirmationBinding =
        ActivitySellerConfirmationBinding.inflate(layoutInflater)
}
