package com.norravia.ui.common

import android.content.Context

object ThemeUtils {
    /** True when the context is in night mode; see [NightModeUtil]. */
    fun isDarkMode(context: Context): Boolean = NightModeUtil.isUiModeNightConfigEnabled(context)
}

object Theme {
    /** True when the context is in night mode; see [NightModeUtil]. */
    fun getNightMode(context: Context): Boolean = NightModeUtil.isUiModeNightConfigEnabled(context)
}
