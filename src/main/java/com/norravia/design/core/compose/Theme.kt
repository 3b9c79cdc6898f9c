/*
 * Sets up the Compose design theme by resolving light, dark or charcoal mode, wrapping
 * MaterialTheme and exposing the palette, tokens, dark flag and experiment helper through
 * composition locals. The public OlxTheme takes its dark value from the isOlxInDarkTheme override
 * or the system setting and maps it to Light or Dark. The internal overload picks a palette,
 * builds Material colours and hands off to ProvideOlxLocalProviders. Reading Tokens,
 * LocalOlxColors or LocalExperimentHelper outside OlxTheme throws, because their defaults call
 * error.
 */
package com.norravia.design.core.compose

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.Colors
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext

import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.design.core.compose.tokens.OlxTokens

import dagger.hilt.EntryPoints

/**
 * Static local whose default throws, so any read outside a provider fails at once.
 */
private val LocalTokens: ProvidableCompositionLocal<OlxTokens> =
    staticCompositionLocalOf<OlxTokens> {
        error("No Tokens provided")
    }

val LocalOlxColors: ProvidableCompositionLocal<OlxColors> =
    staticCompositionLocalOf<OlxColors> {
        error("No OlxColorPalette provided")
    }

// Forced theme override; null means follow the system setting.
var isOlxInDarkTheme: Boolean? by mutableStateOf(null)

/**
 * Reads false when no OlxTheme encloses the caller.
 */
val LocalOlxDarkTheme =
    staticCompositionLocalOf {
        false
    }

val LocalExperimentHelper = staticCompositionLocalOf<ExperimentHelper> {
    error("LocalExperimentHelper not provided. Did you forget to use OlxTheme?")
}

/**
 * Composable getter for the nearest provided tokens; throws outside OlxTheme.
 */
val Tokens: OlxTokens @Composable get() = LocalTokens.current

@Composable
fun OlxTheme(
    darkTheme: Boolean = isOlxInDarkTheme ?: isSystemInDarkTheme(),
    // The name some callers give to darkTheme.
    isDarkTheme: Boolean = darkTheme,
    content: @Composable () -> Unit,
) {
    // Only isDarkTheme is read, and it defaults to darkTheme, so callers may pass either name;
    // Charcoal cannot be chosen through this overload.
    val theme = if (isDarkTheme) Theme.Dark else Theme.Light
    OlxTheme(theme = theme, content = content)
}

@Composable
internal fun OlxTheme(
    theme: Theme,
    content: @Composable () -> Unit,
) {
    val palette =
        when (theme) {
            Theme.Light -> lightColorPalette
            Theme.Dark -> darkColorPalette
            // Charcoal reuses the dark palette and differs only in the Material surface colour.
            Theme.Charcoal -> darkColorPalette
        }

    val tokens =
        OlxTokens(colors = palette)
    MaterialTheme(
        colors = buildColors(colors = palette, theme = theme),
        typography = olxTypography,
        shapes = shapes,
    ) {
        // The dark flag is true for both Dark and Charcoal.
        ProvideOlxLocalProviders(
            colors = palette,
            olxTokens = tokens,
            darkTheme = theme != Theme.Light,
            content = content,
        )
    }
}

@Composable
internal fun ProvideOlxLocalProviders(
    colors: OlxColors,
    olxTokens: OlxTokens,
    darkTheme: Boolean,
    content: @Composable () -> Unit,
) {
    // Keyed on darkTheme, so the first instance is kept across recompositions until the dark flag
    // flips, and newer palettes are passed to it through update.
    val olxLocalColors = remember(darkTheme) { colors }
    val olxLocalTokens = remember(darkTheme) { olxTokens }
    olxLocalColors.update(colors)
    olxLocalTokens.update(olxTokens)
    val context = LocalContext.current.applicationContext
    // If the Hilt lookup throws IllegalStateException, the no-op helper is used so the theme still
    // composes.
    val experimentHelper =
        try {
            EntryPoints.get(context, OlxThemeEntryPoint::class.java).experimentHelper
        } catch (e: IllegalStateException) {
            NoOpExperimentHelper
        }
    // Default content colour and alpha come from the primary text token.
    CompositionLocalProvider(
        LocalTokens provides olxLocalTokens,
        LocalOlxColors provides olxLocalColors,
        LocalOlxDarkTheme provides darkTheme,
        LocalExperimentHelper provides experimentHelper,
        LocalContentColor provides olxLocalTokens.text.textGlobalPrimary,
        LocalContentAlpha provides olxLocalTokens.text.textGlobalPrimary.alpha,
        content = content,
    )
}

/**
 * Maps the palette onto Material Colors, with isLight true only for Theme.Light.
 */
fun buildColors(
    colors: OlxColors,
    theme: Theme,
): Colors =
    Colors(
        primary = colors.olxCharcoal,
        primaryVariant = colors.olxCharcoal,
        secondary = colors.olxCharcoal,
        secondaryVariant = colors.olxCharcoal,
        background = colors.olxWhite,
        surface =
            when (theme) {
                // Charcoal uses the fixed olxCharcoalDay colour rather than a palette entry.
                Theme.Charcoal -> olxCharcoalDay
                else -> colors.olxWhite
            },
        error = colors.olxRed,
        onPrimary = colors.olxWhite,
        onSecondary = colors.olxWhite,
        onBackground = colors.olxCharcoal,
        onSurface = colors.olxCharcoal,
        onError = olxWhiteDay,
        isLight = theme == Theme.Light,
    )
