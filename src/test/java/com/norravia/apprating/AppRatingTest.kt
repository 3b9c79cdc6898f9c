/*
 * Tests AppRatingHelper directly, with a real AppRatingDatastore over the Robolectric application
 * and a bare Activity as the screen, and AppRatingDialog in plain Compose content. The visits
 * extension calls startAppRating once per visit and returns the visit numbers that started
 * AppRatingActivity. The count of visits lives in the datastore, so it carries across visits calls
 * on the same helper.
 */
package com.norravia.apprating

import android.app.Activity
import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.norravia.design.core.compose.OlxTheme
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppRatingTest {

    @get:Rule
    val compose = createComposeRule()

    private val app: Application = RuntimeEnvironment.getApplication()
    private val screen: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * The developer flag reaches the helper through a Provider.
     */
    private fun helper(devShow: Boolean = false) = AppRatingHelper(AppRatingDatastore(app), Provider { devShow })

    /** Runs [visits] starts of the main screen ([screen]) and tells which of them opened the rating screen. */
    private fun AppRatingHelper.visits(visits: Int): List<Int> = (1..visits).filter {
        // runBlocking waits for the suspending start. nextStartedActivity pops one entry, so each
        // visit sees only its own start.
        runBlocking { startAppRating(screen) }
        shadowOf(screen).nextStartedActivity?.component?.className == AppRatingActivity::class.java.name
    }

    @Test
    fun `the rating screen opens on the fifth crash-free visit, once, and its dialog answers yes or no`() {
        // Seven visits give only [5], so the rating opens when the count reaches five and not on
        // the sixth or seventh visit.
        assertEquals(listOf(5), helper().visits(7))

        var answer = ""
        compose.setContent { OlxTheme { AppRatingDialog(onConfirm = { answer = "yes" }, onCancel = { answer = "no" }) } }
        compose.onNodeWithText("Do you enjoy using the app?").assertExists()
        compose.onNodeWithText("Yes").performClick()
        assertEquals("yes", answer)
        compose.onNodeWithText("No").performClick()
        assertEquals("no", answer)
    }

    @Test
    fun `a crash starts the count again and still reaches the previous handler`() {
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        var crash: Throwable? = null
        // This recorder is installed before registerUncaughtExceptionHandler, so it becomes the
        // previous handler that the helper's handler has to pass the crash on to.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crash = e }
        try {
            val helper = helper()
            helper.registerUncaughtExceptionHandler()
            assertEquals(emptyList<Int>(), helper.visits(3))
            val error = IllegalStateException("boom")
            Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), error)

            assertEquals(error, crash)
            // After the crash, five more visits give [5]. Had the count kept its earlier three
            // visits, the second visit would have been the fifth, and the result would be [2].
            assertEquals(listOf(5), helper.visits(5))
        } finally {
            // Restores the JVM-wide handler so later tests do not inherit the recorder.
            Thread.setDefaultUncaughtExceptionHandler(previous)
        }
    }

    @Test
    fun `the developer setting opens the rating screen on every visit`() {
        assertEquals(listOf(1, 2), helper(devShow = true).visits(2))
        // The queue is empty because visits already popped both starts.
        assertNull(shadowOf(screen).nextStartedActivity)
    }
}
