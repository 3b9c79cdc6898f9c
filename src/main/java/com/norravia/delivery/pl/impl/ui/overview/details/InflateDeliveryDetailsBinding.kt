/*
 * Inflates the activity's root view binding from a given layout inflater, exposed as a stateless
 * function object.
 */
package com.norravia.delivery.pl.impl.ui.overview.details

import android.view.LayoutInflater
import com.norravia.delivery.pl.impl.databinding.ActivityDeliveryDetailsBinding

internal object InflateDeliveryDetailsBinding : (LayoutInflater) -> ActivityDeliveryDetailsBinding {
    override fun invoke(layoutInflater: LayoutInflater): ActivityDeliveryDetailsBinding =
        ActivityDeliveryDetailsBinding.inflate(layoutInflater)
}
