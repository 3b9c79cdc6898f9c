/*
 * Supplies the seller wording for the rejection prompt as Android string resource ids: title,
 * description, and the cancel and confirm button labels. It has no dependencies, so injection just
 * constructs it.
 */
package com.norravia.delivery.orderrejection.initialstep

import androidx.annotation.StringRes
import com.norravia.ui.R
import javax.inject.Inject

class SellerInitialRejectionStepSectionInfo @Inject constructor() :
    InitialRejectionStepSectionInfo {
    @StringRes
    override val title: Int = R.string.seller_rejection_prompt_title
    @StringRes
    override val description: Int = R.string.seller_rejection_prompt_description
    @StringRes
    override val cancelButtonLabel: Int = R.string.cancel
    @StringRes
    override val rejectButtonLabel: Int = R.string.seller_rejection_prompt_confirmation
}
