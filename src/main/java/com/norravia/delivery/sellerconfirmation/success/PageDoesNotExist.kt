/*
 * Describes a missing-page error screen with a dead-end icon, a title, go-to-homepage button text
 * and no description.
 */
package com.norravia.delivery.sellerconfirmation.success

import android.content.Intent
import com.norravia.ui.R
import com.norravia.ui.view.OlxError
import kotlinx.parcelize.Parcelize

/**
 * Every field has a default, so it builds with no arguments, and its button click then does
 * nothing.
 */
@Parcelize
data class PageDoesNotExist(
    override val iconResource: Int = R.drawable.olx_ic_dead_end,
    override val title: Int = R.string.error_title_page_does_not_exist,
    override val description: Int? = null,
    override val buttonText: Int = R.string.error_label_go_to_homepage,
    override val redirectionIntent: Intent? = null,
    override val onButtonClick: () -> Unit = {}
) : OlxError
