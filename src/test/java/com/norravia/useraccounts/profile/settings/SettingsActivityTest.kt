/*
 * Launches the app's settings activity inside the full TablicaApplication graph with no network,
 * after checking that the settings action's intent resolves to SettingsActivity. The single test
 * stores a user type before launch, waits for the offline error with its retry, and checks that no
 * menu entry such as Dark mode appears.
 */
package com.norravia.useraccounts.profile.settings

import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.norravia.actions.Actions
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import pl.velvolin.application.TablicaApplication
import pl.velvolin.helpers.managers.UserNameManager
import pl.velvolin.start.AppStartRunner

/** The account settings in the program's own graph (TablicaApplication), with no network. */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class)
class SettingsActivityTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()

    private fun open(): ActivityScenario<SettingsActivity> {
        val intent = Actions.appSettingsOpen(application)
        // Fails early if the intent resolves to another activity, which would make the screen
        // assertions below meaningless.
        assertEquals(SettingsActivity::class.java.name, application.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)
        return ActivityScenario.launch(intent)
    }

    @Test
    fun `a logged-in user's menu comes from the settings call, which fails offline with a retry`() {
        UserNameManager(ApplicationProvider.getApplicationContext<Context>()).setUserType("private")
        open().use {
            // Polls for up to 30 seconds until the failed settings call shows "Try again";
            // asserting at once could run before the call has failed.
            compose.waitUntil(30_000) { compose.onAllNodesWithText("Try again").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("No internet connection").assertExists()
            compose.onNodeWithText("Dark mode").assertDoesNotExist()
        }
    }
}
