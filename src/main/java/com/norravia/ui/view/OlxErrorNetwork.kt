package com.norravia.ui.view

import android.content.Intent
import com.norravia.ui.R
import kotlinx.parcelize.Parcelize

/**
 * No connection to the servers; the button retries.
 */
@Parcelize
data class OlxErrorNetwork(
    override val iconResource: Int = R.drawable.signal_error,
    override val title: Int = R.string.olx_error_network_title,
    override val description: Int? = R.string.olx_error_network_description,
    override val buttonText: Int = R.string.olx_error_try_again,
    override val redirectionIntent: Intent? = null,
    override val onButtonClick: () -> Unit = {}
) : OlxError
