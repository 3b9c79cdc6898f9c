/*
 * Inflates ActivityErrorBinding from a given LayoutInflater, packaged as a function object that
 * can be passed wherever an inflater function is expected.
 */
package com.norravia.delivery.pl.impl.ui.error

import android.view.LayoutInflater
import com.norravia.delivery.pl.impl.databinding.ActivityErrorBinding

internal object ActivityErrorInflater : (LayoutInflater) -> ActivityErrorBinding {
    override fun invoke(inflater: LayoutInflater): ActivityErrorBinding {
        return ActivityErrorBinding.inflate(inflater)
    }
}
