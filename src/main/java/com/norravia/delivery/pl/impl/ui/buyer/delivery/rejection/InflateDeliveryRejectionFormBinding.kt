/*
 * Inflates the rejection form's view binding from the LayoutInflater it is given. As a stateless
 * object, it can be passed wherever an inflater-to-binding function is expected.
 */
package com.norravia.delivery.pl.impl.ui.buyer.delivery.rejection

import android.view.LayoutInflater
import com.norravia.delivery.pl.impl.databinding.ActivityDeliveryRejectionFormBinding

internal object InflateDeliveryRejectionFormBinding : (LayoutInflater) -> ActivityDeliveryRejectionFormBinding {
    override fun invoke(
        layoutInflater: LayoutInflater,
    ): ActivityDeliveryRejectionFormBinding = ActivityDeliveryRejectionFormBinding.inflate(
        layoutInflater,
    )
}
