package com.norravia.ui.view

import android.content.Intent
import com.norravia.ui.R
import kotlinx.parcelize.Parcelize

/**
 * Any failure without a more specific error; the button retries through onButtonClick (or onRetry).
 */
@Parcelize
data class OlxErrorGeneric(
    override val iconResource: Int = R.drawable.olx_ic_dead_end,
    override val title: Int = R.string.olx_error_generic_title,
    override val description: Int? = R.string.olx_error_generic_description,
    override val buttonText: Int = R.string.olx_error_try_again,
    override val redirectionIntent: Intent? = null,
    override val onButtonClick: () -> Unit = {}
) : OlxError {
    constructor(onRetry: () -> Unit) : this(onButtonClick = onRetry)
}
