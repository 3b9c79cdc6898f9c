/*
 * Wraps content in a Material 3 theme built from the design-system palette, then also provides
 * that palette through the design-system locals. The darkTheme flag picks the dark or light
 * palette. That palette feeds both buildColorScheme and OlxTokens, so Material components and
 * design-system components draw from the same colors.
 */
package com.syletia.services.booking.adpage.common.impl.ui.daterangepicker

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.norravia.design.core.compose.OlxColors
import com.norravia.design.core.compose.darkColorPalette
import com.norravia.design.core.compose.isOlxInDarkTheme
import com.norravia.design.core.compose.lightColorPalette
import com.norravia.design.core.compose.olxWhiteDay
import com.norravia.design.core.compose.ProvideOlxLocalProviders
import com.norravia.design.core.compose.tokens.OlxTokens

@Composable
internal fun DateRangePickerTheme(
    darkTheme: Boolean = isOlxInDarkTheme ?: isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    val olxColors =
        when {
            darkTheme -> darkColorPalette
            else -> lightColorPalette
        }
    // Tokens are built from the same palette as the color scheme, so a palette switch updates both
    // together.
    val olxTokens = OlxTokens(olxColors)
    return MaterialTheme(
        colorScheme = buildColorScheme(olxColors),
        shapes = dateRangePickerShapes,
    ) {
        // These providers are nested inside MaterialTheme, so content sees the custom color scheme
        // and shapes as well as the design-system locals.
        ProvideOlxLocalProviders(
            colors = olxColors,
            olxTokens = olxTokens,
            darkTheme = darkTheme,
            content = content,
        )
    }
}

/**
 * Fills every Material 3 color slot from the palette, with many surface, outline and container
 * slots set to olxCharcoal. The one exception is onError: it takes olxWhiteDay outside the
 * palette, so it stays the same in light and dark mode.
 */
private fun buildColorScheme(colors: OlxColors): ColorScheme =
    ColorScheme(
        primary = colors.blue._05_bluePrimary,
        onPrimary = colors.grey._01_white,
        primaryContainer = colors.olxRed,
        onPrimaryContainer = colors.grey._07_charcoal,
        inversePrimary = colors.olxCharcoal,
        secondary = colors.olxCharcoal,
        onSecondary = colors.olxWhite,
        secondaryContainer = colors.blue._02_blueLight,
        onSecondaryContainer = colors.olxCharcoal,
        tertiary = colors.red._05_redPrimary,
        onTertiary = colors.grey._01_white,
        tertiaryContainer = colors.red._02_redLight,
        onTertiaryContainer = colors.grey._07_charcoal,
        surface = colors.olxWhite,
        onSurface = colors.olxCharcoal,
        surfaceVariant = colors.olxCharcoal,
        onSurfaceVariant = colors.olxCharcoal,
        surfaceTint = colors.olxCharcoal,
        inverseSurface = colors.olxCharcoal,
        inverseOnSurface = colors.olxCharcoal,
        background = colors.olxWhite,
        onBackground = colors.olxCharcoal,
        scrim = colors.olxCharcoal,
        error = colors.olxRed,
        onError = olxWhiteDay,
        errorContainer = colors.olxCharcoal,
        onErrorContainer = colors.olxCharcoal,
        outline = colors.olxCharcoal,
        outlineVariant = colors.olxCharcoal,
    )
