/*
 * Tests the dark mode screen composable alone, recording the night-mode constant that each option
 * click hands to onValueSelected. It also checks isAppInDarkTheme against each default night mode
 * set on AppCompatDelegate.
 */
package com.norravia.useraccounts.profile.settings.darkmode

import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.norravia.design.core.compose.OlxTheme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DarkModeSettingsTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun `choosing a mode on the screen hands over its night mode`() {
        // Clicks append in order, so the expected list also checks that each click produced
        // exactly one callback.
        val chosen = mutableListOf<Int>()
        compose.setContent { OlxTheme { DarkModeSettingsScreen(currentValue = false, onValueSelected = { chosen += it }) } }
        compose.onNodeWithText("Dark").performClick()
        compose.onNodeWithText("Same as system").performClick()
        assertEquals(listOf(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM), chosen)
    }

    @Test
    fun `the app is dark when chosen, light when chosen, and follows the system otherwise`() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        assertEquals(true, isAppInDarkTheme())
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        assertEquals(false, isAppInDarkTheme())
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        // With FOLLOW_SYSTEM the answer is null rather than false, so the Boolean? result has
        // three cases that callers must handle.
        assertNull(isAppInDarkTheme())
    }
}
