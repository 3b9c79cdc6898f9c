/*
 * Writes the error screen's optional texts, icon, follow-up Intent and URL into a launch Intent
 * under fixed extra keys, as a function applied to that Intent.
 */
package com.norravia.delivery.pl.impl.ui.error

import android.content.Intent

internal class StartErrorActivityExtras(
    private val title: Int?,
    private val description: Int?,
    private val confirmButton: Int?,
    private val icon: Int?,
    private val redirectionIntent: Intent?,
    private val csUrl: String?
) : (Intent) -> Unit {

    fun putExtras(launchActivity: Intent) {
        // The Int? values are boxed, so these calls store them as serializable extras, and a null
        // is still written under its key.
        launchActivity.putExtra("extra_title_key", title)
        launchActivity.putExtra("extra_description_key", description)
        launchActivity.putExtra("extra_button_key", confirmButton)
        launchActivity.putExtra("extra_icon_key", icon)
        launchActivity.putExtra("extra_redirection_key", redirectionIntent)
        launchActivity.putExtra("extra_cs_url_key", csUrl)
    }

    override fun invoke(launchActivity: Intent) {
        putExtras(launchActivity)
    }
}
