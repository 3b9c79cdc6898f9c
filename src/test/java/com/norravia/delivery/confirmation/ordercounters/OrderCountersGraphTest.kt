package com.norravia.delivery.confirmation.ordercounters

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import com.norravia.auth.ui.LoginActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowLooper
import pl.norravia.cee.R
import pl.velvolin.app.welcomescreen.activity.WelcomeScreenActivity
import pl.velvolin.application.TablicaApplication
import pl.velvolin.helpers.managers.UserNameManager
import pl.velvolin.start.StandInServerRunner
import pl.velvolin.start.StartProgram

/**
 * The seller's order counters as the main screen shows them: signed in (the sign-in page's redirect played), the
 * program's start opens the main screen, whose bottom bar reads the counters from the unified delivery service (the
 * stand-in server's, from the account's orders) and shows the account's pending sales on its account tab.
 */
@RunWith(StandInServerRunner::class)
@Config(application = TablicaApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class OrderCountersGraphTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()

    /** Signs in from the welcome screen's "Log in" with the stand-in server's account. */
    private fun signIn() {
        Robolectric.buildActivity(WelcomeScreenActivity::class.java).setup().get().findViewById<View>(R.id.loginBtnExp).performClick()
        val login = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(application).nextStartedActivity).setup()
        login.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("pl.tablica://auth/login?code=c-1"))).pause().resume()
        repeat(600) {
            if (UserNameManager(application).isUserLoggedIn()) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        error("not signed in")
    }

    @Test
    fun `signed in, the main screen's account tab shows the account's sales that wait for its confirmation`() {
        signIn()
        StartProgram.open(runs = 2)
        // the data file's delivery orders: two sales of the account wait for its confirmation
        compose.waitUntil(60_000) {
            ShadowLooper.idleMainLooper()
            // no Compose view on screen yet (the main screen still starting) is not shown yet, as in the shared waitForText
            try { compose.onAllNodes(hasText("My account") and hasText("2")).fetchSemanticsNodes().isNotEmpty() } catch (e: IllegalStateException) { false }
        }
    }
}
