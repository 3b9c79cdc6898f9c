/*
 * Supplies the buyer's texts for the last rejection step as Android string resource ids: the
 * confirmation title and the close button label.
 */
package com.norravia.delivery.orderrejection.laststep

import androidx.annotation.StringRes
import com.norravia.ui.R
import javax.inject.Inject

class BuyerSuccessStepSectionInfo @Inject constructor() : SuccessStepSectionInfo {
    @StringRes
    override val title = R.string.buyer_cancellation_confirm_title

    @StringRes
    override val closeButtonLabel = R.string.buyer_cancellation_confirm_close
}
