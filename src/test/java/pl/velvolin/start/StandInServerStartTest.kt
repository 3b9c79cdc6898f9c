package pl.velvolin.start

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.syletia.jobs.employerprofile.joboffers.ui.EmployerJobOffersActivity
import com.syletia.jobs.employerprofile.joboffers.ui.EmployerJobOffersViewModel
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import pl.velvolin.helpers.managers.UserNameManager

/**
 * The program against the stand-in server (stubs/server, fresh from its data file for each test), as the README's
 * start with -Dstart.server=true runs it.
 */
@RunWith(StandInServerRunner::class)
// The JDK's TLS, whose trust store the stand-in server's proxy sets (Conscrypt's keeps its own)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(qualifiers = "h1200dp")
class StandInServerStartTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * A test named "signed in" starts signed in, as the app keeps it: before the compose rule runs the looper, so before
     * the start's profile initializer, queued on it, asks the server for the account.
     */
    @get:Rule(order = -2)
    val signIn = TestRule { base, description ->
        if (description.methodName.startsWith("signed in")) {
            UserNameManager(ApplicationProvider.getApplicationContext()).apply {
                setUserId("1001")
                setUserType("logged_alog")
            }
        }
        base
    }

    /** Runs the main looper, its clock too, while the server's answers come, until [condition] holds. */
    private fun waitUntil(condition: () -> Boolean) =
        compose.waitUntil(60_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); condition() }

    @Test
    fun `a later start opens the main screen, whose home feed shows the data file's categories and ads`() {
        val screen = StartProgram.open(runs = 2)
        val shown = listOf("Electronics", "Sport", "Mountain bike for kids", "Oak dining table", "Phone with a cracked screen")
        waitUntil { StartProgram.texts(screen.window.decorView).containsAll(shown) }
    }

    /** A later start's main screen, with the home feed's ads, then a tap on "My account", until the tab shows [shown]. */
    private fun openMyAccount(vararg shown: String): Activity {
        val screen = StartProgram.open(runs = 2)
        waitUntil { "Mountain bike for kids" in StartProgram.texts(screen.window.decorView) }
        compose.onNodeWithText("My account").performClick()
        waitUntil { StartProgram.texts(screen.window.decorView).containsAll(shown.toList()) }
        return screen
    }

    @Test
    fun `a later start's My account tab shows the signed-out menu with its sign-in`() {
        openMyAccount("Welcome back", "Log in", "Settings", "About the app")
    }

    @Test
    fun `My account's help and terms rows open the help site's pages`() {
        val screen = openMyAccount("Help", "Terms and conditions")
        compose.onNodeWithText("Help").performClick()
        assertEquals("https://help.example.com/", shadowOf(screen).nextStartedActivity.dataString)
        compose.onNodeWithText("Terms and conditions").performClick()
        assertEquals("https://help.example.com/rules", shadowOf(screen).nextStartedActivity.dataString)
    }

    @Test
    fun `signed in, the My account tab shows the menu of the data file's account`() {
        openMyAccount("Hello, Anna", "Your user ID: 1001", "My ads")
    }

    @Test
    fun `the employer's offers screen searches the server's ads and gets only those that match`() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), EmployerJobOffersActivity::class.java)
            .putExtra(EmployerJobOffersActivity.ARGUMENT_EMPLOYER_ID, "3001")
        ActivityScenario.launch<EmployerJobOffersActivity>(intent).use { scenario ->
            lateinit var viewModel: EmployerJobOffersViewModel
            scenario.onActivity { viewModel = ViewModelProvider(it)[EmployerJobOffersViewModel::class.java] }
            waitUntil { viewModel.offersTotalsFlow.value != null }
            assertEquals(listOf("601", "602"), viewModel.offersTotalsFlow.value?.jobOffersIds)
            compose.onNode(hasSetTextAction()).performTextInput("taxi")
            waitUntil { viewModel.offersTotalsFlow.value?.totalCount == 1 }
            assertEquals(listOf("601"), viewModel.offersTotalsFlow.value?.jobOffersIds)
        }
    }
}
