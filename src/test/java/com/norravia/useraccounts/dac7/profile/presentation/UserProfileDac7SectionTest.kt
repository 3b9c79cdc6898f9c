/*
 * Renders UserProfileDac7SectionContent inside the app theme from a Dac7StatusModel with a fixed
 * hard deadline and link, converted by toUiState with an English Dac7UiStateConverter. Each test
 * draws one status and counts nodes by their text to check which blocks that status brings in and
 * which it leaves out.
 */
package com.norravia.useraccounts.dac7.profile.presentation

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import com.norravia.design.core.compose.OlxTheme
import com.norravia.useraccounts.dac7.profile.domain.model.Dac7Status
import com.norravia.useraccounts.dac7.profile.domain.model.Dac7StatusModel
import java.time.OffsetDateTime
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserProfileDac7SectionTest {

    @get:Rule
    val compose = createComposeRule()

    /**
     * setContent can run only once per test on this rule, so each test calls show a single time.
     */
    private fun show(status: Dac7Status, enabled: Boolean = true) = compose.setContent {
        OlxTheme {
            UserProfileDac7SectionContent(
                Dac7StatusModel(
                    enabled = enabled,
                    status = status,
                    hardDeadline = OffsetDateTime.parse("2025-03-07T10:00:00Z"),
                    deepLink = "https://www.example.com/dac7",
                ).toUiState(Dac7UiStateConverter(Locale.ENGLISH))
            )
        }
    }

    /**
     * Counting all matching nodes makes an absent text read as 0, where onNodeWithText would fail
     * the test outright.
     */
    private fun count(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().size

    @Test
    fun `a required declaration shows its deadline, the blocking paragraph and the form button`() {
        show(Dac7Status.TAX_OBLIGATION_IS_REQUIRED)
        // The subheader carries the deadline as day and month name only, with neither year nor
        // time.
        compose.onNodeWithText("Profile section subheader 7 March").assertIsDisplayed()
        assertEquals(1, count("Profile section paragraph three"))
        assertEquals(1, count("Profile section button text"))
        // The report steps belong to the submitted status only, so a required declaration draws
        // none of them.
        assertEquals(0, count("Profile section create report header"))
    }

    @Test
    fun `an optional declaration leaves out the blocking paragraph`() {
        show(Dac7Status.TAX_OBLIGATION_IS_OPTIONAL)
        assertEquals(0, count("Profile section paragraph three"))
        assertEquals(1, count("Profile section button text"))
    }

    @Test
    fun `a submitted declaration shows the report steps and the details link`() {
        show(Dac7Status.TAX_OBLIGATION_WAS_SUBMITTED)
        assertEquals(1, count("Profile section create report header"))
        assertEquals(1, count("Profile section send report header"))
        assertEquals(1, count("Profile section see details"))
        // A submitted declaration has nothing left to fill in, so the form button is gone.
        assertEquals(0, count("Profile section button text"))
    }

    @Test
    fun `a disabled section draws nothing`() {
        // A status that would draw the button and blocking paragraph draws nothing once enabled is
        // false.
        show(Dac7Status.TAX_OBLIGATION_IS_REQUIRED, enabled = false)
        assertEquals(0, count("Profile section button text"))
        assertEquals(0, count("Profile section see details"))
    }
}
