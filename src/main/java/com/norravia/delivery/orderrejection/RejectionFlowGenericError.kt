/*
 * Describes the generic loading-failure error for the rejection flow as a parcelable OlxError
 * whose defaults give a warning icon, a failure title and description, and a reload-page button.
 */
package com.norravia.delivery.orderrejection

import android.content.Intent
import com.norravia.ui.R
import com.norravia.ui.view.OlxError
import kotlinx.parcelize.Parcelize

@Parcelize
data class RejectionFlowGenericError(
    override val iconResource: Int = R.drawable.olx_ic_warning,
    override val title: Int = R.string.olx_rejection_error_loading_failure_title,
    override val description: Int = R.string.olx_rejection_error_loading_failure_desc,
    override val buttonText: Int = R.string.olx_rejection_error_reload_page,
    override val redirectionIntent: Intent? = null,
    override val onButtonClick: () -> Unit = {},
) : OlxError
