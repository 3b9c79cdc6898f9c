package com.norravia.apprating

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.norravia.testing.extensions.waitForText
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.velvolin.activities.BottomNavigationActivity
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.AppStartRunner

/**
 * The app rating as the main screen opens it (its helper and datastore from the graph): not on the first four
 * crash-free visits, on the fifth; "Yes" leads to the thanks dialog, whose "Yes" opens the app's Play page. A crash
 * (the handler that the app's start registers) clears the count.
 */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class)
class AppRatingGraphTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()

    private fun startedActivities(): List<Intent> =
        generateSequence { shadowOf(application).nextStartedActivity }.toList()

    /** Opens the main screen as the program does and returns what it started, waiting up to [waitMillis] for the rating. */
    private fun visitMainScreen(waitMillis: Long): List<Intent> {
        val intent = Intent("com.norravia.homepage.open").setClass(application, BottomNavigationActivity::class.java)
        Robolectric.buildActivity(BottomNavigationActivity::class.java, intent).setup()
        val started = mutableListOf<Intent>()
        val end = System.currentTimeMillis() + waitMillis
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            compose.waitForIdle()
            started += startedActivities()
        } while (started.none(::isRating) && System.currentTimeMillis() < end)
        return started
    }

    private fun isRating(intent: Intent) = intent.component?.className == AppRatingActivity::class.java.name

    @Test
    fun `the fifth visit of the main screen asks for a rating, and yes twice opens the app's Play page`() {
        repeat(4) {
            val started = visitMainScreen(waitMillis = 2_000)
            assertTrue(started.none(::isRating))
        }
        val rating = visitMainScreen(waitMillis = 30_000).single(::isRating)

        val activity = Robolectric.buildActivity(AppRatingActivity::class.java, rating).setup().get()
        compose.waitForText("Do you enjoy using the app?")
        compose.onNodeWithText("Yes").performClick()
        compose.waitForText("Thanks for the love!")
        compose.onNodeWithText("Yes").performClick()
        compose.waitForIdle()

        val page = startedActivities().single { it.action == Intent.ACTION_VIEW }
        assertEquals("market://details?id=${application.packageName}", page.data.toString())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun `a crash clears the count of visits, so the next visit asks for no rating`() {
        repeat(4) { visitMainScreen(waitMillis = 2_000) }
        checkNotNull(Thread.getDefaultUncaughtExceptionHandler()).uncaughtException(Thread.currentThread(), IllegalStateException("crash"))
        assertTrue(visitMainScreen(waitMillis = 5_000).none(::isRating))
    }
}
