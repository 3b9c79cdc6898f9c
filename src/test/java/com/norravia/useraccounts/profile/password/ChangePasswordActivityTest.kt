/*
 * Runs the password change end to end. It opens the settings activity, clicks its Change password
 * row, and builds ChangePasswordActivity from the recorded intent. Three attempts follow in order,
 * each changing one field: a new password that fails the app's validation, a valid new one with a
 * wrong current password, and finally the accepted current password. The first attempt is judged
 * from the view model's state and from no activity being started. The second is judged from the
 * server's message, and the third from the success page's intent.
 */
package com.norravia.useraccounts.profile.password

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.norravia.useraccounts.profile.settings.SettingsActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import pl.velvolin.application.TablicaApplication
import pl.velvolin.helpers.managers.UserNameManager
import pl.velvolin.profile.login.steps.SuccessScreenActivity
import pl.velvolin.start.StandInServerRunner

/**
 * The password change from the settings' "Change password" row through the graph against the stand-in server: the
 * app's validators stop a short new password before anything is sent, the site refuses a wrong current password on
 * its field, and with the right one the success page follows.
 */
@RunWith(StandInServerRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = TablicaApplication::class, qualifiers = "w411dp-h891dp")
class ChangePasswordActivityTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()

    private fun waitUntil(done: () -> Boolean) = compose.waitUntil(60_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        done()
    }

    private fun waitForText(text: String) = waitUntil { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun `a short new password is stopped, a wrong current one refused, the right one leads to the success page`() {
        UserNameManager(application).apply { setUserId("1001"); setUserType("private") }
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        waitForText("Change password")
        compose.onNodeWithText("Change password").performClick()
        val intent = shadowOf(settings).nextStartedActivity
        assertEquals(ChangePasswordActivity::class.java.name, application.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)
        val screen = Robolectric.buildActivity(ChangePasswordActivity::class.java, intent).setup().get()
        // ViewModelProvider on the activity returns the instance already stored for it, so the
        // test reads the same view model the screen uses.
        val viewModel = ViewModelProvider(screen)[ChangePasswordViewModel::class.java]

        // performTextInput types into empty fields here; later attempts use replacement, so each
        // field holds only its latest value.
        compose.onNodeWithText("Current password").performTextInput("old-secret")
        compose.onNodeWithText("New password").performTextInput("short")
        compose.onNodeWithText("Save").performClick()
        compose.waitForIdle()
        (viewModel.changePasswordState as ChangePasswordState.Loaded).let {
            // Only the new password carries an error; the current one passed validation.
            assertNull(it.currentPasswordState.error)
            assertFalse(it.newPasswordState.error == null)
        }
        // No screen was started after the stopped attempt.
        assertNull(shadowOf(screen).nextStartedActivity)

        // The current password stays as typed, so the server now judges that field against a valid
        // new password.
        compose.onNodeWithText("New password").performTextReplacement("anna-pass-2024")
        compose.onNodeWithText("Save").performClick()
        waitForText("The current password is not correct.")

        compose.onNodeWithText("Current password").performTextReplacement("anna-pass-1")
        compose.onNodeWithText("Save").performClick()
        // peekNextStartedActivity leaves the intent in the queue, so the next line can still pop
        // it.
        waitUntil { shadowOf(screen).peekNextStartedActivity() != null }
        val success = shadowOf(screen).nextStartedActivity
        assertEquals(SuccessScreenActivity::class.java.name, application.packageManager.resolveActivity(success, 0)?.activityInfo?.name)
    }
}
