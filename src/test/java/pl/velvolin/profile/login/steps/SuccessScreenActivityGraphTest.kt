/*
 * Launches SuccessScreenActivity for a result from the intent that Actions.loginSuccessScreenOpen
 * builds, after checking that the manifest resolves that intent to this activity. Each test then
 * clicks the button that its success type offers. It reads the views inside onActivity and checks
 * what the click started and that the activity is finishing. Last, it checks the result code that
 * ActivityScenario collects once the activity has finished.
 */
package pl.velvolin.profile.login.steps

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.norravia.actions.Actions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.tablica.R
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.AppStartRunner

/**
 * The success page as the change-password and change-mail screens open it (Actions.loginSuccessScreenOpen, resolved
 * through the manifest), in the program's graph: each success type shows its own way on.
 */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class)
class SuccessScreenActivityGraphTest {

    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()

    /**
     * Both texts are passed through as given, and the type decides which buttons show, as the two
     * tests check. The also block fails before launching if the intent resolves to any other
     * activity, so a manifest change shows up here and not as a wrong screen.
     */
    private fun open(type: Int) = Actions.loginSuccessScreenOpen(application, "Password changed", "Log in again", type).also {
        assertEquals(SuccessScreenActivity::class.java.name, application.packageManager.resolveActivity(it, 0)?.activityInfo?.name)
    }.let { ActivityScenario.launchActivityForResult<SuccessScreenActivity>(it) }

    @Test
    fun `a changed password's page shows its texts and leads to the login, closing with OK`() {
        open(SuccessScreenActivity.PASSWORD_CHANGED).use { scenario ->
            scenario.onActivity {
                assertEquals("Password changed", it.findViewById<TextView>(R.id.title).text)
                assertEquals("Log in again", it.findViewById<TextView>(R.id.body).text)
                assertEquals(View.GONE, it.findViewById<Button>(R.id.btnBrowse).visibility)
                it.findViewById<Button>(R.id.btnLogin).performClick()
                // The login button leaves through an intent named by its action rather than by a
                // component, so the action string is what is compared.
                assertEquals("com.norravia.ciam.login.open", shadowOf(it).nextStartedActivity.action)
                assertTrue(it.isFinishing)
            }
            // scenario.result is read outside onActivity because it waits for the activity to
            // finish, which the click above began.
            assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
        }
    }

    @Test
    fun `an e-mail registration's page offers the mail app, and later closes it without a result`() {
        open(SuccessScreenActivity.EMAIL_REGISTRATION).use { scenario ->
            scenario.onActivity {
                assertEquals("Open e-mail app", it.findViewById<Button>(R.id.btnEmailNudge).text)
                assertEquals(View.GONE, it.findViewById<Button>(R.id.btnLogin).visibility)
                it.findViewById<Button>(R.id.btnBrowse).apply { assertEquals("I'll do it later", text) }.performClick()
                // Unlike the login button, the later button starts nothing. The result therefore
                // stays RESULT_CANCELED, the default when an activity sets none.
                assertNull(shadowOf(it).nextStartedActivity)
                assertTrue(it.isFinishing)
            }
            assertEquals(Activity.RESULT_CANCELED, scenario.result.resultCode)
        }
    }
}
