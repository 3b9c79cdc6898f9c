package com.norravia.delivery.safeDeal.ui.safetyPackage

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.norravia.design.core.compose.OlxTheme
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The safety package sheet's content while safe deal's extension ("SD-2240") is on: each role's steps take the
 * extension's wording (the 7-day window) and both roles share one terms line, which hands the tap to the sheet.
 * (With the extension off, the sheet is shown in the returns overview's graph test.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SafetyPackageContentTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun `with the extension on, each role gets the extension's steps and the shared terms line`() {
        var isSeller by mutableStateOf(false)
        var termsClicks = 0
        compose.setContent {
            OlxTheme {
                SafetyPackageContent(
                    isSeller = isSeller,
                    isSafeDealExtensionEnabled = true,
                    onClickTermsAndConditions = { termsClicks++ },
                )
            }
        }
        compose.onNodeWithText("Buy with the safety package").assertExists()
        compose.onNodeWithText("If the item is not as described, report it within 7 days").assertExists()
        compose.onNodeWithText("Read the terms and conditions").performClick()

        isSeller = true
        compose.onNodeWithText("Only if the item is not as described, within 7 days").assertExists()
        compose.onNodeWithText("Buy with the safety package").assertDoesNotExist()
        compose.onNodeWithText("Read the terms and conditions").performClick()
        assertEquals(2, termsClicks)
    }
}
