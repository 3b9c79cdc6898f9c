/*
 * Shows FixlyInfoDialog in a real activity built by Robolectric and clicks its buttons through an
 * empty Compose rule, which finds the content set with setContent. The test owns the MutableState
 * that drives the dialog. Each button's effect is checked both by the activity it starts, or does
 * not start, and by the state turning Dismissed.
 */
package com.norravia.fixly.ui

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.norravia.apprating.AppRatingActivity
import com.norravia.design.core.compose.OlxTheme
import com.norravia.fixly.constants.FixlyConstants
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.AppStartRunner

/**
 * Fixly's info dialog (My OLX's "get jobs with services") in the program's own graph: its view model,
 * use cases and Fixly's module (signup URL, services) come from TablicaApplication's component.
 */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class)
class FixlyInfoDialogTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Ten rounds of advancing the main looper by 100 ms and then waiting for Compose. Work started
     * in one round, such as a view-model coroutine and the recomposition it causes, gets to finish
     * in a later one.
     */
    private fun settle() = repeat(10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        compose.waitForIdle()
    }

    /**
     * AppRatingActivity serves only as a host, and setContent replaces its content. The state
     * starts Shown with the given registered flag and the touch point myolx.
     */
    private fun open(registered: Boolean): Pair<AppRatingActivity, MutableState<FixlyInfoDialogState>> {
        val activity = Robolectric.buildActivity(AppRatingActivity::class.java).setup().get()
        val state = mutableStateOf<FixlyInfoDialogState>(FixlyInfoDialogState.Shown(registered, "myolx"))
        activity.setContent { OlxTheme { FixlyInfoDialog(state) } }
        settle()
        compose.onNodeWithText("Get jobs with services").assertExists()
        return activity to state
    }

    @Test
    fun `a user not registered, without the provider app, goes to the web signup with the touch point`() {
        val (activity, state) = open(registered = false)

        compose.onNodeWithText("Next").performClick()
        settle()

        // Either the production or the staging signup constant is accepted as the URL's prefix.
        val url = shadowOf(activity).nextStartedActivity.data.toString()
        assertTrue(url, url.startsWith(FixlyConstants.FIXLY_WEB_SIGNUP_URL_PROD) ||
            url.startsWith(FixlyConstants.FIXLY_WEB_SIGNUP_URL_STAGE))
        // The touch point from the state is forwarded as the touch_point query parameter.
        assertEquals("myolx", Uri.parse(url).getQueryParameter("touch_point"))
        assertEquals(FixlyInfoDialogState.Dismissed, state.value)
        compose.onNodeWithText("Get jobs with services").assertDoesNotExist()
    }

    @Test
    fun `a registered user with the provider app installed is sent to the app`() {
        // Installing this package makes the provider app present to the package manager, which
        // switches Next from the web signup to the app.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply {
            packageName = "com.fixly.android.provider"
            applicationInfo = ApplicationInfo().apply { packageName = "com.fixly.android.provider"; enabled = true }
        })
        val (shown, state) = open(registered = true)

        compose.onNodeWithText("Next").performClick()
        settle()

        // Only the target package is checked, not which activity inside it.
        assertEquals("com.fixly.android.provider", shadowOf(shown).nextStartedActivity.`package`)
        assertEquals(FixlyInfoDialogState.Dismissed, state.value)
    }

    @Test
    fun `back closes the dialog and opens nothing`() {
        val (activity, state) = open(registered = false)

        compose.onNodeWithText("Back").performClick()
        settle()

        assertEquals(FixlyInfoDialogState.Dismissed, state.value)
        // Back dismisses the state without starting any activity.
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
