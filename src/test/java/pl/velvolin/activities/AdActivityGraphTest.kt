package pl.velvolin.activities

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.StandInServerRunner
import pl.velvolin.start.StartProgram

/**
 * The ad screen as the program opens it, against the stand-in server: an ad tapped in the main screen's home feed
 * opens it (its action, declared in the manifest) on that ad's page.
 */
@RunWith(StandInServerRunner::class)
// The JDK's TLS, whose trust store the stand-in server's proxy sets (Conscrypt's keeps its own)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = TablicaApplication::class, qualifiers = "w411dp-h1200dp")
class AdActivityGraphTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /** Runs the main looper, its clock too, while the server's answers come, until [condition] holds. */
    private fun waitUntil(condition: () -> Boolean) =
        compose.waitUntil(60_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); condition() }

    @Test
    fun `an ad tapped in the home feed opens the ad screen on its page`() {
        val application = ApplicationProvider.getApplicationContext<Application>()
        val home = StartProgram.open(runs = 2)
        // the start's search parameters' definitions, whose currencies the ad page's price shows
        StartProgram.awaitCurrencies()
        waitUntil { "Mountain bike for kids" in StartProgram.texts(home.window.decorView) }
        compose.onAllNodesWithText("Mountain bike for kids").onFirst().performClick()
        var opened: Intent? = null
        waitUntil { opened = shadowOf(application).nextStartedActivity; opened != null }
        val intent = opened!!
        assertEquals(AdActivity::class.java.name, application.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)

        val screen = Robolectric.buildActivity(AdActivity::class.java, intent).setup().get()
        waitUntil { StartProgram.texts(screen.window.decorView).containsAll(listOf("Mountain bike for kids", "400 zł")) }
    }
}
