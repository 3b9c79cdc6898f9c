/*
 * Walks the account statistics survey through two instances of AccountStatisticsActivity under the
 * app's own start runner. Each step waits up to 10 s for a text to appear in the compose tree
 * before acting, and the second instance checks that the sent survey stays hidden.
 */
package com.norravia.myads.impl.statistics.account

import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.AppStartRunner

/**
 * The account statistics' survey, the screen started from the graph: Send waits for a ticked option, only "Other"
 * opens the suggestion, which keeps 2000 characters at most; once sent, the survey is offered no more, on a later
 * visit either (My Ads' preferences).
 */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class, qualifiers = "w411dp-h891dp")
class AccountStatisticsGraphTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Fails after 10 s if the text never shows up.
     */
    private fun waitForText(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun `the survey is sent once, with the suggestion only after Other, cut at 2000 characters`() {
        // The first instance is left running; the second one built below reads what sending
        // stored.
        Robolectric.buildActivity(AccountStatisticsActivity::class.java).setup()
        waitForText("Give feedback")
        compose.onNodeWithText("Give feedback").performClick()
        waitForText("What would you like to see?")
        compose.onNodeWithText("Send").assertIsNotEnabled()

        compose.onNodeWithText("Revenue").performClick()
        compose.onNodeWithText("Send").assertIsEnabled()
        // Before Other is ticked, no node accepts text input.
        compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().let { assert(it.isEmpty()) { "a suggestion field without Other" } }
        compose.onNodeWithText("Other").performScrollTo().performClick()
        // One character over the limit is typed; the counter shows the field kept 2000.
        compose.onNode(hasSetTextAction()).performTextInput("x".repeat(2001))
        compose.onNodeWithText("2000/2000").assertExists()

        compose.onNodeWithText("Send").performScrollTo().performClick()
        waitForText("Thank you for your feedback")
        // Sending also removes the offer from the current screen.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Give feedback").fetchSemanticsNodes().isEmpty() }

        // A fresh instance must not offer the survey again once it was sent.
        Robolectric.buildActivity(AccountStatisticsActivity::class.java).setup()
        waitForText("Show tips for better sales")
        compose.onAllNodesWithText("Give feedback").fetchSemanticsNodes().let { assert(it.isEmpty()) { "the survey offered again" } }
    }
}
