package com.norravia.homefeed

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import com.norravia.apprating.AppRatingActivity
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.AppStartRunner

/**
 * The home tab's start fragment as the main screen's navigation host adds it, built by the program's
 * own graph (TablicaApplication): its view models (feed, daily deals, recent and observed ads) get the
 * jobs ad helper, the home feed APIs and the categories from there; there is no network.
 */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class)
class HomeFeedFragmentTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun `the home tab opens with its search bar and the categories, offline`() {
        val activity = Robolectric.buildActivity(AppRatingActivity::class.java).setup().get()
        val fragment = HomeFeedFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        repeat(10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            compose.waitForIdle()
        }

        assertTrue(fragment.isResumed)
        compose.onNodeWithText("What are you looking for?").assertExists()
        compose.onNodeWithText("Explore categories").assertExists()
        compose.onNodeWithText("See all").assertExists()
    }
}
