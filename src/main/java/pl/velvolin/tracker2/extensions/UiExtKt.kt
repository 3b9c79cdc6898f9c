/*
 * Adds UI state to tracker data, recording dark mode as t or f and orientation as p or l.
 */
@file:JvmName("UiExtKt")

package pl.velvolin.tracker2.extensions

import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import com.norravia.common.tracker.TrackerData
import com.norravia.ui.common.NightModeUtil

fun TrackerData.darkMode() {
    // An explicit app-wide night mode decides the value. Any other mode, such as follow-system,
    // falls back to the context's own UI configuration.
    val darkModeEnable = when (AppCompatDelegate.getDefaultNightMode()) {
        AppCompatDelegate.MODE_NIGHT_NO -> false
        AppCompatDelegate.MODE_NIGHT_YES -> true
        else -> NightModeUtil.isUiModeNightConfigEnabled(context)
    }
    data[UiExt.KEY_DARK_MODE] = if (darkModeEnable) UiExt.DARK_MODE_ENABLED else UiExt.DARK_MODE_DISABLED
}

fun TrackerData.screenOrientation() {
    // Any orientation other than portrait, including undefined, is reported as landscape.
    val isPortrait = context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
    data[UiExt.KEY_ORIENTATION] = if (isPortrait) UiExt.ORIENTATION_PORTRAIT else UiExt.ORIENTATION_LANDSCAPE
}
