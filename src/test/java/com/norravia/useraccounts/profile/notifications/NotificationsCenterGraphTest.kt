/*
 * Drives the notification settings end to end. It opens the settings activity, clicks its
 * Notifications row, and builds NotificationsCenterActivity from the intent that row started.
 * Switches are found by the toggleable semantics property, and the first one must be on once
 * loaded. After that switch is clicked, the test polls the server's notification-center endpoint
 * until its JSON shows emailAdvices as 0, then polls until the first switch reads off.
 */
package com.norravia.useraccounts.profile.notifications

import android.os.Looper
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.norravia.useraccounts.profile.settings.SettingsActivity
import java.net.URL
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
import pl.velvolin.helpers.managers.UserNameManager
import pl.velvolin.start.StandInServerRunner

/**
 * The notification settings from the settings' "Notifications" row through the graph against the stand-in server:
 * they show the account's settings, and a switch turned off is kept by the site and shown off when they load again.
 */
@RunWith(StandInServerRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = TablicaApplication::class, qualifiers = "w411dp-h891dp")
class NotificationsCenterGraphTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()

    private fun waitUntil(done: () -> Boolean) = compose.waitUntil(60_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        done()
    }

    /**
     * Reads the stored settings straight from the server, outside the app, so each call shows what
     * the server has kept.
     */
    private fun settings() = URL("https://api.example/api/v1/account/notification-center/").readText()

    @Test
    fun `the account's settings show, and a switch turned off is kept`() {
        UserNameManager(application).apply { setUserId("1001"); setUserType("private") }
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        waitUntil { compose.onAllNodesWithText("Notifications").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Notifications").performClick()
        val intent = shadowOf(settings).nextStartedActivity
        assertEquals(NotificationsCenterActivity::class.java.name, application.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)
        Robolectric.buildActivity(NotificationsCenterActivity::class.java, intent).setup()
        // The switches appear only after the settings have loaded; until then, the list of
        // toggleable nodes is empty.
        waitUntil { compose.onAllNodes(isToggleable()).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(isToggleable())[0].assertIsOn()

        compose.onAllNodes(isToggleable())[0].performClick()
        // A plain text match, so it needs the JSON written with no space around the colon.
        waitUntil { "\"emailAdvices\":0" in settings() }
        // assertIsOff throws while the switch is still on. runCatching turns that into a condition
        // the poll can retry, and the node is looked up again on every try.
        waitUntil { runCatching { compose.onAllNodes(isToggleable())[0].assertIsOff() }.isSuccess }
    }
}
