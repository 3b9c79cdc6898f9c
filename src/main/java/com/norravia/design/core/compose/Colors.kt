/*
 * Defines the color palette. OlxColors groups five color families, and its named shades are
 * getters that read the families' current values. lightColorPalette and darkColorPalette are
 * getters, so each read builds a fresh OlxColors. update copies another palette's family values
 * and dark flag into an existing instance, so readers of that instance pick up the change without
 * swapping the object. The composition-local accessors expose the palette that is currently
 * provided.
 */
package com.norravia.design.core.compose

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color

// Fixed colors that keep their value in both themes.
val olxWhiteDay = Color(0xFFFFFFFF)
/**
 * A fixed color that, unlike the palette families, does not change with update.
 */
val olxCharcoalDay = Color(0xFF002F34)
/**
 * olxWhiteDay and OlxWhiteDay would both compile to getOlxWhiteDay, so this getter needs another
 * JVM name.
 */
@get:JvmName("getOlxWhiteDayColor")
val OlxWhiteDay = olxWhiteDay
/**
 * Another name for the same fixed white.
 */
val NeutralWhite = olxWhiteDay

/**
 * The palette of the current theme: five color families plus the named shades that screens read.
 * Every family is snapshot state, so update repaints readers of this same instance.
 */
class OlxColors(
    val grey: Grey,
    val blue: Blue,
    val red: Red,
    val teal: Teal,
    val yellow: Yellow,
    isDark: Boolean,
) {
    /**
     * Snapshot state that only update can change, so readers recompose when the theme flips.
     */
    var isDark by mutableStateOf(isDark)
        private set

    /**
     * The named shades are getters rather than stored values, so after update they return the
     * families' new colors with no extra bookkeeping.
     */
    val olxWhite: Color get() = grey.`_01_white`
    val olxCharcoal: Color get() = grey.`_07_charcoal`
    val olxGrey1Opaque: Color get() = grey.`_02_grey`
    val olxGrey2Opaque: Color get() = grey.`_03_grey`
    val olxGrey3Opaque: Color get() = grey.`_04_grey`
    val olxGrey4Opaque: Color get() = grey.`_05_grey`
    val olxGrey5Opaque: Color get() = grey.`_06_grey`
    /**
     * Reads the same slot as olxCharcoal.
     */
    val olxGrey7Opaque: Color get() = grey.`_07_charcoal`

    // The translucent greys are charcoal at rising alpha over the page.
    val olxGrey2: Color get() = olxCharcoal.copy(alpha = 0.16f)
    /**
     * Each of these reads olxCharcoal at the time it is called, so the tint follows the current
     * palette. For example, olxGrey3 is that color at alpha 0.32.
     */
    val olxGrey3: Color get() = olxCharcoal.copy(alpha = 0.32f)
    val olxGrey4: Color get() = olxCharcoal.copy(alpha = 0.48f)
    val olxGrey5: Color get() = olxCharcoal.copy(alpha = 0.64f)

    /**
     * olxRed and olxRedPrimary read the same slot.
     */
    val olxRed: Color get() = red.`_05_redPrimary`
    val olxRedPrimary: Color get() = red.`_05_redPrimary`
    val olxRedTintLight: Color get() = red.`_03_redTintLight`
    val olxBluePrimary: Color get() = blue.`_05_bluePrimary`
    val olxBlueBgLight: Color get() = blue.`_01_blueBgLight`
    val olxTealPrimary: Color get() = teal.`_05_tealPrimary`
    val olxTealDark: Color get() = teal.`_06_tealDark`
    val olxYellowLight: Color get() = yellow.`_02_yellowLight`
    val olxYellowTintLight: Color get() = yellow.`_03_yellowTintLight`
    val olxYellowBgLight: Color get() = yellow.`_01_yellowBgLight`

    /**
     * Each family's update takes the other palette's values, then isDark follows. The other
     * palette can be thrown away afterwards, because only its values are read.
     */
    fun update(other: OlxColors) {
        grey.update(other.grey)
        blue.update(other.blue)
        red.update(other.red)
        teal.update(other.teal)
        yellow.update(other.yellow)
        isDark = other.isDark
    }
}

/**
 * Each read builds a new OlxColors, so two reads give separate instances that do not share state.
 * A caller that means to update the palette must keep one instance.
 */
val lightColorPalette: OlxColors
    get() = OlxColors(
        grey = Grey(
            Color(0xFFFFFFFF), Color(0xFFF2F4F5), Color(0xFFD8DFE0),
            Color(0xFFAEBDBF), Color(0xFF7F9799), Color(0xFF406367), Color(0xFF002F34),
        ),
        blue = Blue(
            Color(0xFFEBF1FF), Color(0xFFC8D8FF), Color(0xFF9CBAFF),
            Color(0xFF6C97FF), Color(0xFF3A77FF), Color(0xFF2756BE), Color(0xFF0E2D7A),
        ),
        red = Red(
            Color(0xFFFFEDEA), Color(0xFFFFCFC6), Color(0xFFFFAD9E),
            Color(0xFFFF8A74), Color(0xFFFF5636), Color(0xFFCB3013), Color(0xFF7C1603),
        ),
        teal = Teal(
            Color(0xFFE9FCFB), Color(0xFFC3F8F5), Color(0xFF91F2ED),
            Color(0xFF5AECE4), Color(0xFF23E5DB), Color(0xFF0F9C94), Color(0xFF00504C),
        ),
        yellow = Yellow(
            Color(0xFFFFFAEB), Color(0xFFFFF0C2), Color(0xFFFFE594),
            Color(0xFFFFDA63), Color(0xFFFFCE32), Color(0xFFC99A05), Color(0xFF6E5300),
        ),
        isDark = false,
    )

/**
 * The dark palette runs each family the other way round: light shades become the dark ones, and
 * the greys go from charcoal (background) to white (text).
 */
val darkColorPalette: OlxColors
    get() = OlxColors(
        grey = Grey(
            Color(0xFF0C1A1C), Color(0xFF16292B), Color(0xFF2A4346),
            Color(0xFF4D6669), Color(0xFF7F9799), Color(0xFFB6C5C6), Color(0xFFFFFFFF),
        ),
        blue = Blue(
            Color(0xFF0E2D7A), Color(0xFF2756BE), Color(0xFF3A77FF),
            Color(0xFF6C97FF), Color(0xFF9CBAFF), Color(0xFFC8D8FF), Color(0xFFEBF1FF),
        ),
        red = Red(
            Color(0xFF7C1603), Color(0xFFCB3013), Color(0xFFFF5636),
            Color(0xFFFF8A74), Color(0xFFFFAD9E), Color(0xFFFFCFC6), Color(0xFFFFEDEA),
        ),
        teal = Teal(
            Color(0xFF00504C), Color(0xFF0F9C94), Color(0xFF23E5DB),
            Color(0xFF5AECE4), Color(0xFF91F2ED), Color(0xFFC3F8F5), Color(0xFFE9FCFB),
        ),
        yellow = Yellow(
            Color(0xFF6E5300), Color(0xFFC99A05), Color(0xFFFFCE32),
            Color(0xFFFFDA63), Color(0xFFFFE594), Color(0xFFFFF0C2), Color(0xFFFFFAEB),
        ),
        isDark = true,
    )

/**
 * Returns LocalOlxColors itself, under a lower-case name.
 */
val localOlxColors: ProvidableCompositionLocal<OlxColors> get() = LocalOlxColors

/**
 * The MaterialTheme receiver is not used. It only places this accessor under MaterialTheme.
 */
@Suppress("UnusedReceiverParameter")
val MaterialTheme.olxColors: OlxColors
    @Composable get() = LocalOlxColors.current
