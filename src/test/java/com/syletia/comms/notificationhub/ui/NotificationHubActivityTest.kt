/*
 * Launches the notification hub activity under the app's start runner. When the hub cannot be
 * reached, its Compose screen must show the title, the no-connection message and a retry button
 * while the activity stays open.
 */
package com.syletia.comms.notificationhub.ui

import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.velvolin.application.TablicaApplication
import pl.velvolin.helpers.managers.UserNameManager
import pl.velvolin.start.AppStartRunner

/** The notification hub in the program's own graph (TablicaApplication), with no network. */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class)
class NotificationHubActivityTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun `the hub opens for a logged-in user and shows the no-connection error with a retry when the hub cannot be reached`() {
        UserNameManager(ApplicationProvider.getApplicationContext<Context>()).setUserType("private")

        // setup takes the activity through create, start and resume.
        val hub = Robolectric.buildActivity(NotificationHubActivity::class.java).setup().get()
        // the failed request ends on a network thread, in its own time
        compose.waitUntil(10_000) {
            // Each poll advances the main looper by 100 ms and lets Compose settle, so the posted
            // failure can reach the screen within the 10-second limit.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            compose.waitForIdle()
            compose.onAllNodesWithText("No internet connection").fetchSemanticsNodes().isNotEmpty()
        }

        compose.onNodeWithText("Notifications").assertExists()
        compose.onNodeWithText("No internet connection").assertExists()
        compose.onNodeWithText("Try again").assertExists()
        // The error leaves the activity open rather than finishing it.
        assertFalse(hub.isFinishing)
    }
}
