/*
 * Describes a parcelable loading-failure error for seller confirmation, with every OlxError field
 * given a default icon, text or action so callers can build it with no arguments.
 */
package com.norravia.delivery.sellerconfirmation.pub

import android.content.Intent
import com.norravia.ui.R as OlxR
import com.norravia.ui.view.OlxError
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class Error(
    override val iconResource: Int = OlxR.drawable.olx_ic_dead_end,
    override val title: Int = OlxR.string.olx_checkout_error_loading_failure_title,
    override val description: Int = OlxR.string.olx_checkout_error_loading_failure_desc,
    override val buttonText: Int = OlxR.string.dlv_confirmation_launch_error_button,
    override val redirectionIntent: Intent? = null,
    override val onButtonClick: () -> Unit = {},
): OlxError
