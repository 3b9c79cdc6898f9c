/*
 * Launches UserProfileActivity from its action in the full TablicaApplication graph with no
 * network. It first checks that the action's intent resolves to that activity. It then checks that
 * both card widget providers hold a binding, and that the offline sections show the title, the
 * connection error and a retry.
 */
package com.norravia.useraccounts.profile.user

import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.norravia.actions.Actions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import pl.velvolin.application.TablicaApplication
import pl.velvolin.helpers.managers.UserNameManager
import pl.velvolin.start.AppStartRunner

/** The user profile in the program's own graph (TablicaApplication), with no network. */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class)
class UserProfileActivityTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()

    @Test
    fun `the profile opens from its action with the graph's widgets and shows the sections' error with a retry offline`() {
        // A user type is stored before the activity starts, so the profile opens for a private
        // user.
        UserNameManager(ApplicationProvider.getApplicationContext<Context>()).setUserType("private")
        val intent = Actions.userProfileOpen(application)
        // resolveActivity returns null when nothing matches, which fails here as a mismatch with
        // the expected class name.
        assertEquals(UserProfileActivity::class.java.name, application.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)

        ActivityScenario.launch<UserProfileActivity>(intent).use { scenario ->
            scenario.onActivity {
                // Delivery KYC's card and DAC7's card are bound.
                assertTrue(it.kycCardWidgetProvider.isPresent)
                assertTrue(it.dac7CardWidgetProvider.isPresent)
            }
            // Polls for up to 30 seconds until the failed section loads produce "Try again", and
            // only then checks the rest of the screen.
            compose.waitUntil(30_000) { compose.onAllNodesWithText("Try again").fetchSemanticsNodes().isNotEmpty() }
            // The title is read from the string resource rather than written out, so the check
            // follows whatever text that resource holds.
            compose.onNodeWithText(application.getString(com.norravia.ui.R.string.uacc_user_profile_title)).assertExists()
            compose.onNodeWithText("No internet connection").assertExists()
        }
    }
}
