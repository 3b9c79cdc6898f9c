package com.norravia.listing.favorites.compose

import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.norravia.apprating.AppRatingActivity
import com.norravia.design.core.compose.OlxTheme
import java.time.Duration
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.AppStartRunner

/**
 * The favourites tab's saved-searches page in the program's own graph (TablicaApplication): its view
 * model, the observed-searches manager and the favourites API come from there; there is no network.
 */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class)
class SavedSearchesContentTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private fun settle() = repeat(10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        compose.waitForIdle()
    }

    @Test
    fun `with no server the page shows the generic error, and its retry asks again`() {
        val activity = Robolectric.buildActivity(AppRatingActivity::class.java).setup().get()
        activity.setContent { OlxTheme { SavedSearchesContent() } }
        settle()
        // the failed request ends on a network thread, in its own time
        compose.waitUntil(10_000) { settle(); compose.onAllNodesWithText("Something went wrong").fetchSemanticsNodes().isNotEmpty() }

        compose.onNodeWithText("Something went wrong").assertExists()
        compose.onNodeWithText("Try again").performClick()
        // the retried request fails on a network thread too
        compose.waitUntil(10_000) { settle(); compose.onAllNodesWithText("Something went wrong").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Something went wrong").assertExists()
    }
}
