package com.norravia.ui.common

import android.content.Context
import android.content.res.Configuration

object NightModeUtil {

    /**
     * True when the context's configuration is in night mode, whether set by the system or by the
     * app's own night-mode setting.
     */
    fun isUiModeNightConfigEnabled(context: Context): Boolean =
        context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
}
