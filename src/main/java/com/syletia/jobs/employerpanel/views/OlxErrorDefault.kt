/*
 * Supplies a parcelable OlxInfoState whose icon, title, message and button text default to
 * dead-end error and retry resource IDs.
 */
package com.syletia.jobs.employerpanel.views

import com.norravia.ui.R
import com.norravia.ui.view.OlxInfoState
import kotlinx.parcelize.Parcelize

/**
 * The default click handler is an empty lambda rather than null, so clicking does nothing.
 */
@Parcelize
data class OlxErrorDefault(
    override val iconResource: Int? = R.drawable.olx_ic_dead_end,
    override val title: Int? = R.string.error_title_dead_end,
    override val description: Int? = R.string.error_message_dead_end,
    override val buttonText: Int? = R.string.retry,
    override val onButtonClick: (() -> Unit)? = {},
) : OlxInfoState
