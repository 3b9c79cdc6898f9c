/*
 * Checks that the notification-settings action intent resolves to NotificationsCenterActivity.
 * Launched through ActivityScenario without a network, the screen must end in its failed-load
 * state: the test waits up to 30 seconds for a Try again node, then requires the no-connection
 * message as well.
 */
package com.norravia.useraccounts.profile.notifications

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
import pl.velvolin.start.AppStartRunner

/** The notification settings in the program's own graph (TablicaApplication), with no network. */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class)
class NotificationsCenterActivityTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()

    @Test
    fun `the settings open by their action and, offline, show the load's failure and its retry`() {
        val intent = Actions.notificationsSettingsOpen(application)
        assertEquals(NotificationsCenterActivity::class.java.name, application.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)
        // use closes the scenario, which destroys the activity, even when an assertion inside the
        // block throws.
        ActivityScenario.launch<NotificationsCenterActivity>(intent).use {
            compose.waitUntil(30_000) { compose.onAllNodesWithText("Try again").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("No internet connection").assertExists()
        }
    }
}
