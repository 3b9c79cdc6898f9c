/*
 * Stateless function object that inflates the bad-feedback summary binding with the one-argument
 * generated inflate, which takes no parent view.
 */
package com.norravia.delivery.ui.overview.rating.summary

import android.view.LayoutInflater
import com.norravia.delivery.databinding.ActivityBadFeedbackSummaryBinding

internal object BadFeedbackSummaryInflater : (LayoutInflater) -> ActivityBadFeedbackSummaryBinding {
    override fun invoke(inflater: LayoutInflater): ActivityBadFeedbackSummaryBinding {
        return ActivityBadFeedbackSummaryBinding.inflate(inflater)
    }
}
