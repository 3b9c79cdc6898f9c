package com.syletia.olx.monetization.presentation.categories

/**
 * A fragment of a monetization screen that handles the back press itself; MonetizationActivity
 * hands the press to the fragment in its content container.
 */
interface BackPressedAware {
    fun onBackPressed()
}
