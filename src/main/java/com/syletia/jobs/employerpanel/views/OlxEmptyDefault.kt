package com.syletia.jobs.employerpanel.views

import com.norravia.ui.R
import com.norravia.ui.view.OlxInfoState
import kotlinx.parcelize.Parcelize

/**
 * An empty list: the empty-search icon and texts, no button.
 */
@Parcelize
data class OlxEmptyDefault(
    override val iconResource: Int? = R.drawable.olx_ic_search_sad_1,
    override val title: Int? = R.string.ep_search_empty_title,
    override val description: Int? = R.string.ep_search_empty_message,
    override val buttonText: Int? = null,
    override val onButtonClick: (() -> Unit)? = null,
) : OlxInfoState
