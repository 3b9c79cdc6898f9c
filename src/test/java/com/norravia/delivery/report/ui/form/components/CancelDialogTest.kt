/*
 * Renders CancelDialog on its own inside the design theme and checks its title and its warning
 * that entered text will be lost. Both callbacks are empty because nothing is clicked.
 */
package com.norravia.delivery.report.ui.form.components

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import com.norravia.design.core.compose.OlxTheme
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CancelDialogTest {

    /**
     * createComposeRule hosts its own empty activity, so setContent can show the dialog without
     * any screen around it.
     */
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun `the cancel dialog says what the user is about to confirm`() {
        compose.setContent {
            OlxTheme {
                CancelDialog(onDismissCancel = {}, onConfirmCancel = {})
            }
        }
        compose.onNodeWithText("Cancel the report?").assertExists()
        compose.onNodeWithText("What you have entered will be lost.").assertExists()
    }
}
