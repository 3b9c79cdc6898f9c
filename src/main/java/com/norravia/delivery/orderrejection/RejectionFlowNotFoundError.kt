/*
 * Describes the not-found error for the rejection flow: a dead-end icon, a not-found title, no
 * description, and the same reload-page button label as the generic error.
 */
package com.norravia.delivery.orderrejection

import android.content.Intent
import com.norravia.ui.R
import com.norravia.ui.view.OlxError
import kotlinx.parcelize.Parcelize

@Parcelize
data class RejectionFlowNotFoundError(
    override val iconResource: Int = R.drawable.olx_ic_dead_end,
    override val title: Int = R.string.olx_rejection_error_notfound_title,
    override val description: Int? = null,
    override val buttonText: Int = R.string.olx_rejection_error_reload_page,
    override val redirectionIntent: Intent? = null,
    override val onButtonClick: () -> Unit = {},
) : OlxError
