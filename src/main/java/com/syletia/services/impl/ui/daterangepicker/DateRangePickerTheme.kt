/*
 * Wraps picker content in a Material 3 theme built from the OLX light or dark palette, and passes
 * that same palette to the OLX local providers. The palette is chosen once from the dark flag,
 * mapped onto a ColorScheme by buildColorScheme, and paired with the picker's own shapes.
 */
package com.syletia.services.impl.ui.daterangepicker

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.norravia.design.core.compose.OlxColors
import com.norravia.design.core.compose.ProvideOlxLocalProviders
import com.norravia.design.core.compose.darkColorPalette
import com.norravia.design.core.compose.isOlxInDarkTheme
import com.norravia.design.core.compose.lightColorPalette
import com.norravia.design.core.compose.olxWhiteDay
import com.norravia.design.core.compose.tokens.OlxTokens

@Composable
internal fun DateRangePickerTheme(
    // An explicit OLX theme setting wins over the system setting
    darkTheme: Boolean = isOlxInDarkTheme() ?: isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // This one flag picks the palette that the Material colors, the tokens and the OLX providers
    // all derive from.
    val colors = if (darkTheme) {
        darkColorPalette
    } else {
        lightColorPalette
    }

    // The tokens are built from the chosen palette, so they switch along with it.
    val tokens = OlxTokens(colors)

    MaterialTheme(
        colorScheme = buildColorScheme(colors),
        shapes = DateRangePickerShapes
    ) {
        // This sits inside MaterialTheme, so the content sees both the Material scheme and the OLX
        // locals.
        ProvideOlxLocalProviders(
            olxColors = colors,
            olxTokens = tokens,
            isDarkTheme = darkTheme,
            content = content
        )
    }
}

/**
 * Fills every Material 3 color role; roles with no dedicated OLX color fall back to charcoal.
 * onError takes olxWhiteDay directly, so it does not change with the palette.
 */
private fun buildColorScheme(colors: OlxColors) = ColorScheme(
    primary = colors.blue._05_bluePrimary,
    onPrimary = colors.grey._01_white,
    primaryContainer = colors.olxRed,
    onPrimaryContainer = colors.grey._07_charcoal,
    inversePrimary = colors.olxCharcoal,
    secondary = colors.olxCharcoal,
    onSecondary = colors.olxWhite,
    secondaryContainer = colors.blue._02_blueLight,
    onSecondaryContainer = colors.olxCharcoal,
    tertiary = colors.olxCharcoal,
    onTertiary = colors.olxCharcoal,
    tertiaryContainer = colors.olxCharcoal,
    onTertiaryContainer = colors.olxCharcoal,
    background = colors.olxWhite,
    onBackground = colors.olxCharcoal,
    surface = colors.olxWhite,
    onSurface = colors.olxCharcoal,
    surfaceVariant = colors.olxCharcoal,
    onSurfaceVariant = colors.olxCharcoal,
    surfaceTint = colors.olxCharcoal,
    inverseSurface = colors.olxCharcoal,
    inverseOnSurface = colors.olxCharcoal,
    error = colors.olxRed,
    onError = olxWhiteDay,
    errorContainer = colors.olxCharcoal,
    onErrorContainer = colors.olxCharcoal,
    outline = colors.olxCharcoal,
    outlineVariant = colors.olxCharcoal,
    scrim = colors.olxCharcoal
)
