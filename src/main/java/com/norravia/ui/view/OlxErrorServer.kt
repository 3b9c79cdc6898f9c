package com.norravia.ui.view

import android.content.Intent
import com.norravia.ui.R
import kotlinx.parcelize.Parcelize

/**
 * The servers answer with a 5xx status; the callers close the app from the button.
 */
@Parcelize
data class OlxErrorServer(
    override val iconResource: Int = R.drawable.img_error,
    override val title: Int = R.string.olx_error_server_title,
    override val description: Int? = R.string.olx_error_server_description,
    override val buttonText: Int = R.string.olx_error_close,
    override val redirectionIntent: Intent? = null,
    override val onButtonClick: () -> Unit = {}
) : OlxError
