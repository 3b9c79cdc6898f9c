/*
 * Supplies the seller version of the success step's texts as fixed string resource IDs for the
 * title and close button.
 */
package com.norravia.delivery.orderrejection.laststep

import androidx.annotation.StringRes
import com.norravia.ui.R
import javax.inject.Inject

class SellerSuccessStepSectionInfo @Inject constructor() : SuccessStepSectionInfo {

    @StringRes
    override val title = R.string.seller_rejection_confirm_title
    @StringRes
    override val closeButtonLabel: Int = R.string.seller_rejection_confirm_close
}
