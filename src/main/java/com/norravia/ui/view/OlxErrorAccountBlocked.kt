/*
 * Preset for the account-blocked error. Every field defaults to account-blocked resources with no
 * redirection and a no-op click, and any field can be overridden.
 */
package com.norravia.ui.view

import android.content.Intent
import com.norravia.ui.R
import kotlinx.parcelize.Parcelize

@Parcelize
data class OlxErrorAccountBlocked(
    override val iconResource: Int = R.drawable.olx_ic_dead_end,
    override val title: Int = R.string.dlv_acc_blocked_error_title,
    override val description: Int = R.string.dlv_acc_blocked_error_message,
    override val buttonText: Int = R.string.dlv_reserved_error_button,
    override val redirectionIntent: Intent? = null,
    override val onButtonClick: () -> Unit = {}
) : OlxError
