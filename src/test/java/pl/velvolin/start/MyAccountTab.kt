package pl.velvolin.start

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.norravia.auth.ui.LoginActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The main screen of a later start with its My account tab open, signed in as a user signs in (LoginGraphTest): the
 * tab's "Log in" opens the sign-in screen, the sign-in page's redirect comes back to it with a code, which the stand-in
 * server exchanges for the data file's account, and the sign-in's answer goes back to the tab, which then greets the
 * account. The class's runner or set-up provides the stand-in server.
 */
class MyAccountTab(private val compose: ComposeTestRule) {

    private val application = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Runs the main looper, its clock too, while the server's answers come, until [condition] holds; if it does not,
     * the failure tells what [on] shows.
     */
    fun waitFor(what: String, on: Activity? = null, condition: () -> Boolean) = try {
        compose.waitUntil(60_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); condition() }
    } catch (e: Throwable) {
        throw AssertionError("waiting for $what" + on?.let { "; the screen shows ${StartProgram.texts(it.window.decorView)}" }.orEmpty(), e)
    }

    /** Whether [activity]'s window shows [text] (its Compose content's too). */
    fun shows(activity: Activity, text: String) = StartProgram.texts(activity.window.decorView).any { text in it }

    /** Opens the main screen's My account tab, signs in from it, and returns the main screen. */
    fun openSignedIn(): Activity {
        val main = StartProgram.open(runs = 2)
        waitFor("the main screen's tabs") { shows(main, "My account") }
        compose.onAllNodesWithText("My account").onFirst().performClick()
        waitFor("the tab's sign-in", main) { shows(main, "Log in") }
        compose.onAllNodesWithText("Log in").onFirst().performClick()
        var started: Intent? = null
        waitFor("the sign-in screen's intent") { shadowOf(main).nextStartedActivityForResult?.intent?.also { started = it } != null }
        assertEquals(LoginActivity::class.java.name, application.packageManager.resolveActivity(started!!, 0)?.activityInfo?.name)
        val login = Robolectric.buildActivity(LoginActivity::class.java, Intent(started)).setup()
        login.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("pl.tablica://auth/login?code=c-1"))).pause().resume()
        waitFor("the sign-in") { login.get().isFinishing }
        shadowOf(main).receiveResult(started, shadowOf(login.get()).resultCode, shadowOf(login.get()).resultIntent)
        waitFor("the account's menu", main) { shows(main, "Hello, Anna") }
        return main
    }

    /** The screen that [intent] resolves to through the manifest, started with a copy of [intent]. */
    @Suppress("UNCHECKED_CAST")
    fun start(intent: Intent): Activity {
        val name = checkNotNull(application.packageManager.resolveActivity(intent, 0)) { "no screen answers $intent" }.activityInfo.name
        return Robolectric.buildActivity(Class.forName(name) as Class<Activity>, Intent(intent)).setup().get()
    }

    /** The first screen that [from] starts after [action] (skipping others it started before), waited for. */
    fun started(from: Activity, what: String, action: () -> Unit): Intent {
        generateSequence { shadowOf(from).nextStartedActivity }.count()
        action()
        var intent: Intent? = null
        waitFor(what) { shadowOf(from).nextStartedActivity?.also { intent = it } != null }
        return intent!!
    }
}
