/*
 * Opens RatingsHelpActivity through its createIntent. The first test checks that
 * showOldRatingsInfo true shows the old-ratings row and that "Learn more" starts an intent whose
 * data is the help URL string resource. The second checks that showOldRatingsInfo false leaves the
 * row out. The sheet's content appears through posted work, so every wait polls the compose tree
 * while idling the main looper.
 */
package com.norravia.sellerreputation.ui.help

import android.content.Intent
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.AppStartRunner

/**
 * The ratings help sheet as the received ratings' help link opens it (its tracker from the graph): it explains
 * verified ratings, the old ratings' row only when asked for, and "Learn more" opens the ratings help page.
 */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class, qualifiers = "w411dp-h891dp")
class RatingsHelpGraphTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()

    /**
     * Becomes true once any node contains the text; the rule fails the test after 30 seconds.
     */
    private fun waitFor(text: String) = compose.waitUntil(30_000) {
        ShadowLooper.idleMainLooper()
        compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun `the help sheet shows the old ratings' row when asked, and learn more opens the help page`() {
        val activity = Robolectric.buildActivity(
            RatingsHelpActivity::class.java, RatingsHelpActivity.createIntent(application, showOldRatingsInfo = true)
        ).setup().get()
        waitFor("How do ratings work?")
        // Matches by substring because the row's full text is longer than this phrase.
        compose.onNodeWithText("Ratings given before the new system", substring = true).assertExists()

        // The sheet slides in: the button is clicked once it shows.
        compose.waitUntil(30_000) {
            ShadowLooper.idleMainLooper()
            // assertIsDisplayed throws while the button is still off screen. runCatching turns
            // that into false, so the wait polls again instead of failing.
            runCatching { compose.onNodeWithText("Learn more").assertIsDisplayed() }.isSuccess
        }
        compose.onNodeWithText("Learn more").performClick()
        compose.waitForIdle()
        // The page may be started from the application context or from the activity, so both
        // shadows are checked. checkNotNull fails if neither recorded a start.
        val page: Intent = checkNotNull(shadowOf(application).nextStartedActivity ?: shadowOf(activity).nextStartedActivity)
        assertEquals(application.getString(com.norravia.sellerreputation.R.string.rm_rating_help_url), page.data.toString())
    }

    @Test
    fun `without the old ratings flag the sheet leaves their row out`() {
        Robolectric.buildActivity(
            RatingsHelpActivity::class.java, RatingsHelpActivity.createIntent(application, showOldRatingsInfo = false)
        ).setup()
        // The same wait runs first so the absence check cannot pass just because the sheet has not
        // drawn yet.
        waitFor("How do ratings work?")
        compose.onNodeWithText("Ratings given before the new system", substring = true).assertDoesNotExist()
    }
}
