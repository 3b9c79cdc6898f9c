/*
 * Checks how tokens derive from the light and dark palettes, how palette and token objects update
 * in place, and the fixed answers of NoOpExperimentHelper.
 */
package com.norravia.design.core.compose

import com.norravia.design.core.compose.tokens.OlxTokens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class OlxThemeColorsTest {

    @Test
    fun `tokens follow the palette, light text on dark and dark text on light`() {
        val light = OlxTokens(lightColorPalette)
        val dark = OlxTokens(darkColorPalette)
        assertEquals(olxCharcoalDay, light.text.textGlobalPrimary)
        assertEquals(olxWhiteDay, light.global.backgroundGlobalPrimary)
        assertEquals(olxWhiteDay, dark.text.textGlobalPrimary)
        assertNotEquals(light.global.backgroundGlobalPrimary, dark.global.backgroundGlobalPrimary)
    }

    @Test
    fun `update repaints the same instances`() {
        val colors = lightColorPalette
        // update changes the existing objects rather than returning new ones. After it, the same
        // colors and tokens references report dark values.
        val tokens = OlxTokens(colors)
        colors.update(darkColorPalette)
        tokens.update(OlxTokens(darkColorPalette))
        assertTrue(colors.isDark)
        assertEquals(olxWhiteDay, colors.olxCharcoal)
        assertEquals(olxWhiteDay, tokens.text.textGlobalPrimary)
    }

    @Test
    fun `the no-op experiment helper keeps every experiment on its first variant`() {
        assertFalse(NoOpExperimentHelper.isFeatureFlagEnabled("any"))
        assertFalse(NoOpExperimentHelper.isBVariantOfABExperiment("any"))
        // The first element true marks the first variant, and the other two stay false.
        assertEquals(Triple(true, false, false), NoOpExperimentHelper.getABCExperimentResult("any"))
    }
}
