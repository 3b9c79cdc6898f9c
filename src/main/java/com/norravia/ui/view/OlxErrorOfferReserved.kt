package com.norravia.ui.view

import android.content.Intent
import com.norravia.ui.R
import kotlinx.parcelize.Parcelize

/**
 * The offer was reserved by another buyer during checkout.
 */
@Parcelize
data class OlxErrorOfferReserved(
    override val iconResource: Int = R.drawable.olx_ic_dead_end,
    override val title: Int = R.string.dlv_reserved_error_title,
    override val description: Int? = R.string.dlv_reserved_error_message,
    override val buttonText: Int = R.string.dlv_reserved_error_button,
    override val redirectionIntent: Intent? = null,
    override val onButtonClick: () -> Unit = {}
) : OlxError
