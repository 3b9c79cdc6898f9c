/*
 * WelcomeScreenActivity runs under the app's own TablicaApplication, and each case checks which
 * intent a button or the login state starts and whether the "welcome_screen_closed" preference is
 * set. Each case builds and resumes the activity, drains the main looper, then takes the started
 * intents in order from the application shadow through next. Log in and create account both start
 * the login action, told apart only by the "register" extra, and leave the screen open. The
 * dismiss button, and a user type stored before launch, both start the homepage action and finish
 * the screen.
 */
package pl.velvolin.app.welcomescreen.activity

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.norravia.common.preferences.MainPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.norravia.cee.R
import pl.velvolin.application.TablicaApplication
import pl.velvolin.helpers.managers.UserNameManager
import pl.velvolin.start.AppStartRunner

/** The welcome screen in the program's own graph (TablicaApplication). */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class)
class WelcomeScreenActivityTest {

    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()

    /**
     * Idling after setup lets work posted while the screen resumes, such as the redirect of a
     * logged-in user, run before the screen is inspected.
     */
    private fun launch() = Robolectric.buildActivity(WelcomeScreenActivity::class.java).setup().get()
        .also { shadowOf(Looper.getMainLooper()).idle() }

    private fun next(): Intent = checkNotNull(shadowOf(application).nextStartedActivity)

    private fun isClosed() = MainPreferences.getBooleanPreference(application, "welcome_screen_closed", false)

    @Test
    fun `log in and create account open the login page, the latter for registration, and mark the screen closed`() {
        val screen = launch()
        assertFalse(isClosed())

        screen.findViewById<android.view.View>(R.id.loginBtnExp).performClick()
        val login = next()
        assertEquals("com.norravia.ciam.login.open", login.action)
        assertFalse(login.getBooleanExtra("register", false))
        assertTrue(isClosed())

        screen.findViewById<android.view.View>(R.id.createAccountBtnExp).performClick()
        assertTrue(next().getBooleanExtra("register", false))
        assertFalse(screen.isFinishing)
    }

    @Test
    fun `later closes the screen for the main screen`() {
        val screen = launch()

        screen.findViewById<android.view.View>(R.id.dismissBtnTop).performClick()

        assertEquals("com.norravia.homepage.open", next().action)
        assertTrue(isClosed())
        assertTrue(screen.isFinishing)
    }

    @Test
    fun `a logged-in user goes on to the main screen when the screen resumes`() {
        // Storing a user type before launch makes the screen treat the user as logged in.
        UserNameManager(application as Context).setUserType("private")

        val screen = launch()

        assertEquals("com.norravia.homepage.open", next().action)
        assertTrue(screen.isFinishing)
    }
}
