/*
 * Supplies the buyer-facing texts for the reason prompt as string resource IDs: title,
 * description, skip label and confirm label; Hilt can build it with no dependencies.
 */
package com.norravia.delivery.orderrejection.reasonstep

import androidx.annotation.StringRes
import com.norravia.ui.R
import javax.inject.Inject

class BuyerRejectionReasonsSectionInfo @Inject constructor() : RejectionReasonsSectionInfo {
    @StringRes
    override val title: Int = R.string.buyer_cancellation_reason_prompt_title
    @StringRes
    override val subtitle: Int = R.string.buyer_cancellation_reason_prompt_description
    @StringRes
    override val skipButton: Int = R.string.buyer_cancellation_reason_prompt_cancel
    @StringRes
    override val submitButton: Int = R.string.buyer_cancellation_reason_prompt_confirm
}
