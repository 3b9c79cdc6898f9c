/*
 * Parcelable not-found error for the section flow; every OlxError field defaults to a dead-end
 * icon, the not-found title and description, reload-page button text, no redirection intent and a
 * no-op click.
 */
package com.norravia.delivery.sectionflow

import android.content.Intent
import com.norravia.ui.R
import com.norravia.ui.view.OlxError
import kotlinx.parcelize.Parcelize

@Parcelize
data class SectionFlowNotFoundError(
    override val iconResource: Int = R.drawable.olx_ic_dead_end,
    override val title: Int = R.string.olx_checkout_error_notfound_title,
    override val description: Int = R.string.olx_checkout_error_notfound_desc,
    override val buttonText: Int = R.string.olx_checkout_error_reload_page,
    override val redirectionIntent: Intent? = null,
    override val onButtonClick: () -> Unit = {}
) : OlxError
