package com.norravia.listing.favorites.fragments

import android.os.Looper
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.norravia.apprating.AppRatingActivity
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
 * The favourites tab's start fragment as the main screen's navigation host adds it, built by the
 * program's own graph (TablicaApplication): the saved-ads page's view model gets the jobs ad helper and
 * the favourites API from there; there is no network.
 */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class)
class FavoritesTabFragmentTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private fun settle() = repeat(10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        compose.waitForIdle()
    }

    @Test
    fun `the favourites tab opens on the saved ads, which fail offline, and switches to the saved searches`() {
        val activity = Robolectric.buildActivity(AppRatingActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, FavoritesTabFragment()).commitNow()
        settle()
        // the failed request ends on a network thread, in its own time
        compose.waitUntil(10_000) { settle(); compose.onAllNodesWithText("Something went wrong").fetchSemanticsNodes().isNotEmpty() }

        compose.onNodeWithText("Favourites").assertExists()
        compose.onNodeWithText("Ads").assertIsSelected()
        compose.onNodeWithText("Something went wrong").assertExists()
        compose.onNodeWithText("Try again").performClick()
        // the retried request fails on a network thread too
        compose.waitUntil(10_000) { settle(); compose.onAllNodesWithText("Something went wrong").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Something went wrong").assertExists()

        compose.onNodeWithText("Searches").performClick()
        settle()
        compose.onNodeWithText("Searches").assertIsSelected()
    }
}
