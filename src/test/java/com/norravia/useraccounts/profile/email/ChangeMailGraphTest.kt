/*
 * Runs the e-mail change end to end. After writing an account id and type, it opens the settings
 * activity, clicks its Change email row through Compose, and builds ChangeMailActivity from the
 * intent that the settings activity started. The first address is refused by the server, and the
 * test waits for that message. The second address is accepted; the form activity then finishes,
 * and its next started intent must resolve to SuccessScreenActivity. That page is built too, and
 * its title text is compared with the expected string.
 */
package com.norravia.useraccounts.profile.email

import android.os.Looper
import android.widget.TextView
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import com.norravia.useraccounts.profile.settings.SettingsActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import pl.norravia.cee.R
import pl.velvolin.application.TablicaApplication
import pl.velvolin.helpers.managers.UserNameManager
import pl.velvolin.profile.login.steps.SuccessScreenActivity
import pl.velvolin.start.StandInServerRunner

/**
 * The e-mail change from the settings (My OLX's settings screen, its "Change email" row) through the graph against
 * the stand-in server: the site refuses the address that the account uses on its field, and takes a new one, after
 * which the success page follows the form.
 */
@RunWith(StandInServerRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = TablicaApplication::class, qualifiers = "w411dp-h891dp")
class ChangeMailGraphTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()

    /**
     * Polls for up to 60 seconds, advancing the paused main looper by 50 ms before each check so
     * that queued main-thread work and replies are delivered.
     */
    private fun waitUntil(done: () -> Boolean) = compose.waitUntil(60_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        done()
    }

    private fun waitForText(text: String) = waitUntil { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun `an address in use is refused on its field, a new one leads to the success page`() {
        UserNameManager(application).apply { setUserId("1001"); setUserType("private") }
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // The settings rows arrive asynchronously, so the click waits until the row's text is in
        // the semantics tree.
        waitForText("Change email")
        compose.onNodeWithText("Change email").performClick()
        // Resolving the recorded intent through the package manager checks which manifest activity
        // it reaches, not just a component set on the intent.
        val intent = shadowOf(settings).nextStartedActivity
        assertEquals(ChangeMailActivity::class.java.name, application.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)
        val screen = Robolectric.buildActivity(ChangeMailActivity::class.java, intent).setup().get()

        compose.onNode(hasSetTextAction()).performTextReplacement("anna@example.com")
        compose.onNodeWithText("Save").performClick()
        waitForText("This e-mail address is already in use.")

        // Replacement overwrites the refused address, so the second attempt sends only the new
        // one.
        compose.onNode(hasSetTextAction()).performTextReplacement("anna.new@example.com")
        compose.onNodeWithText("Save").performClick()
        // The wait is on isFinishing; reading the recorded intent earlier could find none yet.
        waitUntil { screen.isFinishing }
        val success = shadowOf(screen).nextStartedActivity
        assertEquals(SuccessScreenActivity::class.java.name, application.packageManager.resolveActivity(success, 0)?.activityInfo?.name)
        val page = Robolectric.buildActivity(SuccessScreenActivity::class.java, success).setup().get()
        // The title is read as the TextView's shown text, after the page has been built from the
        // success intent.
        assertEquals("Reset mail success title", page.findViewById<TextView>(R.id.title).text.toString())
    }
}
