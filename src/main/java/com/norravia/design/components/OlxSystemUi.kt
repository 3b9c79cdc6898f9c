/*
 * Sets the status and navigation bar colors and icon contrast on the hosting Activity's window
 * from Compose. It reads the dark-theme flag and the current view, then finds the window by
 * walking the context chain. It applies the settings once in a launched effect. Icons are set to
 * the light appearance only when the theme is not dark.
 */
package com.norravia.design.components

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.view.Window
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowInsetsControllerCompat
import com.norravia.design.core.compose.LocalOlxDarkTheme
import com.norravia.design.core.compose.tokens

@Composable
fun OlxSystemUi(
    statusBarColor: Color = tokens.global.backgroundGlobalPrimary,
    navigationBarColor: Color = tokens.global.backgroundGlobalPrimary
) {
    val darkTheme = LocalOlxDarkTheme.current
    val currentView = LocalView.current

    // In edit mode, as in tooling previews, there is no Activity window to change.
    if (!currentView.isInEditMode) {
        // The constant key means this runs once each time the composable enters composition. Later
        // changes to the colors or the theme are not applied again.
        LaunchedEffect(true) {
            // If the context chain never reaches an Activity, findWindow returns null and nothing
            // is changed.
            currentView.context.findWindow()?.let {
                it.statusBarColor = statusBarColor.toArgb()
                it.navigationBarColor = navigationBarColor.toArgb()
                // navigationBarDividerColor exists only from API 28, P. It is set to the bar color
                // so no separate divider line shows.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    it.navigationBarDividerColor = navigationBarColor.toArgb()
                }
                val windowInsetsController = WindowInsetsControllerCompat(it, currentView)
                // A light appearance means dark icons. For example, when darkTheme is false this
                // is true, so dark icons are drawn on the light bars.
                windowInsetsController.isAppearanceLightStatusBars = !darkTheme
                windowInsetsController.isAppearanceLightNavigationBars = !darkTheme
            }
        }
    }
}

// Walks the ContextWrapper chain until it reaches the hosting Activity's window
fun Context.findWindow(): Window? = when (this) {
    is Activity -> window
    is ContextWrapper -> baseContext.findWindow()
    else -> null
}
