/*
 * Launches OlxErrorActivity for a result, with an OlxError passed as an intent extra, and drives
 * its Compose screen through an empty compose rule. A generic error must show its texts, run its
 * retry callback once and finish with RESULT_OK. An account-blocked error with a redirection
 * intent must start that intent and leave the result canceled.
 */
package com.norravia.ui.view

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OlxErrorActivityTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * launchActivityForResult lets scenario.result be read once the activity finishes; `use`
     * closes the scenario at the end of each test.
     */
    private fun launch(error: OlxError) = ActivityScenario.launchActivityForResult<OlxErrorActivity>(
        Intent(ApplicationProvider.getApplicationContext(), OlxErrorActivity::class.java)
            .putExtra("extra_error", error),
    )

    @Test
    fun `generic error shows its texts, retries and closes with RESULT_OK`() {
        var retries = 0
        launch(OlxErrorGeneric { retries++ }).use { scenario ->
            compose.onNodeWithText("Something went wrong").assertExists()
            compose.onNodeWithText("Please try again in a moment.").assertExists()
            compose.onNodeWithText("Try again").performClick()
            // waitForIdle lets the click's callback and the finish complete before the counter and
            // result are read.
            compose.waitForIdle()
            assertEquals(1, retries)
            assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
        }
    }

    @Test
    fun `an error with a redirection opens it and sets no result`() {
        // Robolectric records started intents rather than resolving them, so the target class need
        // not exist.
        val target = Intent(Intent.ACTION_VIEW).setClassName("pl.tablica", "pl.tablica.Target")
        launch(OlxErrorAccountBlocked(redirectionIntent = target)).use { scenario ->
            lateinit var activity: OlxErrorActivity
            // The activity is captured so its shadow can list the intents it started.
            scenario.onActivity { activity = it }
            compose.onNodeWithText("Go back").performClick()
            compose.waitForIdle()
            // No result was set, so the activity's default RESULT_CANCELED remains.
            assertEquals(Activity.RESULT_CANCELED, scenario.result.resultCode)
            assertEquals("pl.tablica.Target", shadowOf(activity).nextStartedActivity.component?.className)
        }
    }
}
