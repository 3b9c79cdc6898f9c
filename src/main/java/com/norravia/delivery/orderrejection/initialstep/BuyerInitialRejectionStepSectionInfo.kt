/*
 * Supplies the buyer-side string resource ids for the initial rejection step's title, description
 * and two buttons, behind the InitialRejectionStepSectionInfo interface.
 */
package com.norravia.delivery.orderrejection.initialstep

import androidx.annotation.StringRes
import com.norravia.ui.R
import javax.inject.Inject

/**
 * With no dependencies, Hilt can build it through the empty injectable constructor.
 */
class BuyerInitialRejectionStepSectionInfo @Inject constructor() : InitialRejectionStepSectionInfo {
    @StringRes
    override val title: Int = R.string.buyer_cancellation_prompt_title
    @StringRes
    override val description: Int = R.string.buyer_cancellation_prompt_description
    @StringRes
    override val cancelButtonLabel: Int = R.string.buyer_cancellation_prompt_cancel
    @StringRes
    override val rejectButtonLabel: Int = R.string.buyer_cancellation_prompt_confirmation
}
