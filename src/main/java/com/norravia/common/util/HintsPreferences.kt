package com.norravia.common.util

import android.content.Context
import androidx.core.content.edit

/**
 * One-time hints: each tells once whether to show its hint and then remembers that it was shown.
 */
object HintsPreferences {
    private const val PREFERENCES = "hints"
    private const val TOP_UP_FUNDS_INFO = "top_up_funds_info"
    private const val OBSERVED_SEARCH_TOOLTIP = "observed_search_tooltip"
    private const val OBSERVED_AD_TOOLTIP = "observed_ad_tooltip"

    /** True the first time (the top-up screen then explains the wallet's funds), false afterwards. */
    fun showTopUpFundsInfoHint(context: Context): Boolean = showOnce(context, TOP_UP_FUNDS_INFO)

    /** True the first time (the search results then offer to save the search), false afterwards. */
    fun showObservedSearchTooltipHint(context: Context): Boolean = showOnce(context, OBSERVED_SEARCH_TOOLTIP)

    /** True the first time (the ad page then points at its favourite button), false afterwards. */
    fun showObservedAdTooltipHint(context: Context): Boolean = showOnce(context, OBSERVED_AD_TOOLTIP)

    private fun showOnce(context: Context, hint: String): Boolean {
        val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        val show = !preferences.getBoolean(hint, false)
        if (show) preferences.edit { putBoolean(hint, true) }
        return show
    }
}
