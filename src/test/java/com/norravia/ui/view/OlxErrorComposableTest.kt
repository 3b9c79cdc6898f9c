/*
 * Renders the OlxError composable in OlxTheme with an OlxErrorNetwork passed as errorType. It
 * checks that the network copy appears and that the "Try again" button calls onButtonClick once.
 */
package com.norravia.ui.view

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.norravia.design.core.compose.OlxTheme
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OlxErrorComposableTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun `a network error named as errorType shows its copy and retries from the button`() {
        var retries = 0
        // `retries` counts the calls the button makes to the error's callback.
        compose.setContent { OlxTheme { OlxError(errorType = OlxErrorNetwork(onButtonClick = { retries++ })) } }
        compose.onNodeWithText("No internet connection").assertExists()
        compose.onNodeWithText("Try again").performClick()
        assertEquals(1, retries)
    }
}
