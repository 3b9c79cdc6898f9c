/*
 * Runs the account deletion flow across two screens. DeleteAccountActivity is launched from a bare
 * host activity, and its send-email button is clicked. The test then waits for the screen to
 * finish and for the toast confirming the email. Next, ConfirmAccountDeleteActivity is started
 * with a confirmation link, and the test waits for its Compose text saying the account is deleted.
 * In both waits the test advances the main looper by hand so the server's answers get delivered.
 */
package pl.velvolin.settings.profile.delete

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.Button
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowToast
import pl.velvolin.activities.ConfirmAccountDeleteActivity
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.StandInServerRunner

/**
 * Deleting the account (DeleteAccountActivity, from the graph through its starter; its caller, the older settings screen,
 * is out): the request asks the stand-in server to mail a removal link, which the removal's confirmation screen then
 * confirms.
 */
@RunWith(StandInServerRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = TablicaApplication::class, qualifiers = "w411dp-h891dp")
class DeleteAccountGraphTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()

    @Test
    fun `a deletion request leaves a removal link that the confirmation screen confirms`() {
        // A plain Activity acts as the caller so launch can start the screen; the started intent
        // is then taken from the host's shadow.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        DeleteAccountActivity.launch(host)
        val intent = shadowOf(host).nextStartedActivity
        // Resolving the intent checks that a declared DeleteAccountActivity receives it.
        assertEquals(DeleteAccountActivity::class.java.name, application.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)
        val screen = Robolectric.buildActivity(DeleteAccountActivity::class.java, intent).setup().get()
        assertEquals("Settings delete account", screen.title)

        // The button is found by its text. single() fails unless exactly one view matches, and the
        // cast fails if that view is not a Button.
        val button = arrayListOf<View>().also {
            screen.window.decorView.findViewsWithText(it, "Delete account by sending email", View.FIND_VIEWS_WITH_TEXT)
        }.single() as Button
        button.performClick()
        var waited = 0
        // Up to 600 rounds of 50 ms looper time and a 20 ms sleep; the loop ends as soon as the
        // screen is finishing.
        while (!screen.isFinishing && waited++ < 600) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertTrue(screen.isFinishing)
        // Robolectric's toast shadow gives the text of the latest toast shown.
        assertEquals("We have sent you an e-mail with a link to delete your account.", ShadowToast.getTextOfLatestToast())

        val confirm = ConfirmAccountDeleteActivity::class.java
        // startActivity only records an intent on the host; the next line builds the confirmation
        // screen from it.
        ConfirmAccountDeleteActivity.startActivity(host, "https://site.test/myaccount/confirm/d-r1/?json=1")
        Robolectric.buildActivity(confirm, shadowOf(host).nextStartedActivity).setup()
        // Waits up to 60 seconds for the deleted text, advancing the main looper on each try.
        compose.waitUntil(60_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            compose.onAllNodesWithText("Your account is deleted.").fetchSemanticsNodes().isNotEmpty()
        }
    }
}
