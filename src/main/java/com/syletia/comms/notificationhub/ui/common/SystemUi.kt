package com.syletia.comms.notificationhub.ui.common

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.luminance
import com.google.accompanist.systemuicontroller.rememberSystemUiController

private val BlackScrim = Color(0f, 0f, 0f, 0.2f) // 20% opaque black

/**
 * Composable which updates the status bar and navigation bar colors, using dark or light icons based on each color.
 */
@Composable
fun SystemUi(
    statusBarColor: Color = Color.Transparent,
    navigationBarColor: Color = LocalTokens.current.backgroundGlobalPrimary
) {
    val darkIconsOnStatusBar = useDarkIconsForColor(statusBarColor)

    val darkIconsOnNavigationBar = useDarkIconsForColor(navigationBarColor)

    val systemUiController = rememberSystemUiController()

    // Runs after every successful composition, so the bars track the current colors without being
    // set mid-composition.
    SideEffect {
        // When light icons cannot be used, the color is darkened by the 20% black scrim so light
        // icons stay readable.
        systemUiController.setStatusBarColor(
            color = statusBarColor,
            darkIcons = darkIconsOnStatusBar,
            transformColorForLightContent = { color -> BlackScrim.compositeOver(color) }
        )

        systemUiController.setNavigationBarColor(
            color = navigationBarColor,
            darkIcons = darkIconsOnNavigationBar,
            transformColorForLightContent = { color -> BlackScrim.compositeOver(color) }
        )
    }
}

// A transparent bar follows the theme; otherwise bright colors get dark icons.
@Composable
private fun useDarkIconsForColor(color: Color): Boolean =
    if (color == Color.Transparent) {
        // Transparent has no luminance of its own, so the icon choice follows the theme's light or
        // dark mode.
        MaterialTheme.colors.isLight
    } else {
        // Luminance runs from 0 to 1, so only colors brighter than the midpoint get dark icons;
        // exactly 0.5 gets light icons.
        color.luminance() > 0.5f
    }
