/*
 * Supplies the seller-specific string resources for the rejection reason step. Its empty
 * injectable constructor lets Hilt create it for SellerReasonRejectionStepViewModel.
 */
package com.norravia.delivery.orderrejection.reasonstep

import androidx.annotation.StringRes
import com.norravia.ui.R
import javax.inject.Inject

class SellerRejectionReasonsSectionInfo @Inject constructor() : RejectionReasonsSectionInfo {

    @StringRes
    override val title: Int = R.string.seller_rejection_reason_prompt_title

    @StringRes
    override val subtitle: Int = R.string.seller_rejection_reason_prompt_description

    /**
     * The skip button shows the cancel string, and the submit button below shows the confirm
     * string.
     */
    @StringRes
    override val skipButton: Int = R.string.seller_rejection_reason_prompt_cancel

    @StringRes
    override val submitButton: Int = R.string.seller_rejection_reason_prompt_confirm

}
