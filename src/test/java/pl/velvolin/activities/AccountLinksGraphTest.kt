package pl.velvolin.activities

import android.app.Activity
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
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
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.StandInServerRunner

/**
 * The screens that a mail's confirmation link opens (the links' routing, out of the build, calls their starters): each
 * asks the site API (I2Service, from the graph) to confirm the link's change, which the stand-in server does once for
 * each of its data file's pending links; the confirmed screen leads to the main screen, a refused one offers a retry.
 */
@RunWith(StandInServerRunner::class)
// The JDK's TLS, whose trust store the stand-in server's proxy sets (Conscrypt's keeps its own)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = TablicaApplication::class, qualifiers = "w411dp-h891dp")
class AccountLinksGraphTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()

    private fun link(hash: String) = "https://site.test/myaccount/confirm/$hash/?json=1"

    /** The screen that [start] asks a screen to open, started as the system would. */
    private fun <T : Activity> open(screen: Class<T>, start: (Activity) -> Unit): T {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        start(host)
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(screen.name, application.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    private fun waitForText(text: String) = compose.waitUntil(60_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun `a changed e-mail's link confirms it once and leads to the main screen, and is refused the second time`() {
        val screen = open(EmailChangedActivity::class.java) { EmailChangedActivity.startActivity(it, link("e-1001")) }
        waitForText("Your e-mail address is changed. Use it from now on to log in.")
        compose.onNodeWithText("Confirmed").assertExists()
        compose.onNodeWithText("OK").performClick()
        assertEquals("com.norravia.homepage.open", shadowOf(screen).nextStartedActivity.action)
        assertTrue(screen.isFinishing)

        open(EmailChangedActivity::class.java) { EmailChangedActivity.startActivity(it, link("e-1001")) }
        waitForText("We couldn't confirm your new e-mail address.")
        compose.onNodeWithText("Retry").assertExists()
    }

    @Test
    fun `a changed password's link confirms it, an unknown link is refused`() {
        open(PasswordChangedActivity::class.java) { PasswordChangedActivity.startActivity(it, link("p-1001")) }
        waitForText("Your account is confirmed. You can go on using it.")

        open(PasswordChangedActivity::class.java) { PasswordChangedActivity.startActivity(it, link("p-9999")) }
        waitForText("Something went wrong. Please try again.")
    }

    @Test
    fun `an account removal's link confirms it and leads to the main screen`() {
        val screen = open(ConfirmAccountDeleteActivity::class.java) { ConfirmAccountDeleteActivity.startActivity(it, link("d-1001")) }
        waitForText("Your account is deleted.")
        compose.onNodeWithText("OK").performClick()
        assertEquals("com.norravia.homepage.open", shadowOf(screen).nextStartedActivity.action)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun `a registration's link confirms the account and leads to the main screen`() {
        val screen = open(ConfirmRegistrationActivity::class.java) { ConfirmRegistrationActivity.startActivity(it, link("r-1001")) }
        waitForText("Your account is confirmed. You can go on using it.")
        compose.onNodeWithText("OK").performClick()
        assertEquals("com.norravia.homepage.open", shadowOf(screen).nextStartedActivity.action)
        assertTrue(screen.isFinishing)
    }
}
