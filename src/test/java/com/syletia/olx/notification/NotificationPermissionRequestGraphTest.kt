/*
 * Checks that signing in makes the app's initialisers open NotificationPermissionRequestActivity
 * only when POST_NOTIFICATIONS is missing. signIn clicks the welcome screen's login button, builds
 * LoginActivity from the intent that click started, and delivers a login redirect with a code
 * through newIntent followed by pause and resume. It then drains every started intent, keeping
 * only permission requests, until one appears or a bounded wait after the login finishes runs out.
 * The first test expects exactly one request and checks that the screen asks for the permission
 * and finishes on a denial. The second test grants the permission beforehand and expects no
 * request.
 */
package com.syletia.olx.notification

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.norravia.auth.ui.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import pl.norravia.cee.R
import pl.velvolin.app.welcomescreen.activity.WelcomeScreenActivity
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.StandInServerRunner

/**
 * A sign-in (the welcome screen's "Log in", the sign-in page's redirect played) announces the login, and the app's
 * initialisers (from the graph) open the notification permission's request screen when the permission is missing; the
 * screen asks for it and closes on the answer.
 */
@RunWith(StandInServerRunner::class)
@Config(application = TablicaApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class NotificationPermissionRequestGraphTest {

    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()

    /** Signs in with the stand-in server's account; the screens of this package started once the sign-in is done. */
    private fun signIn(): List<Intent> {
        Robolectric.buildActivity(WelcomeScreenActivity::class.java).setup().get().findViewById<View>(R.id.loginBtnExp).performClick()
        val login = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(application).nextStartedActivity).setup()
        // The login finishes on this deep link only after the activity is paused and resumed,
        // which delivers the new intent.
        login.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("pl.tablica://auth/login?code=c-1"))).pause().resume()
        val started = mutableListOf<Intent>()
        // The loop stops once a request is captured, or after 40 rounds counted from the login
        // finishing (about 2 s at 50 ms each), or after 600 rounds in all (about 30 s).
        var idleAfterLogin = 40
        var rounds = 600
        while (started.isEmpty() && idleAfterLogin > 0 && rounds-- > 0) {
            shadowOf(Looper.getMainLooper()).idle()
            // Drains every intent the application has started in this round; intents other than
            // the permission request are removed and discarded.
            generateSequence { shadowOf(application).nextStartedActivity }
                .filterTo(started) { it.component?.className == NotificationPermissionRequestActivity::class.java.name }
            if (login.get().isFinishing) idleAfterLogin--
            Thread.sleep(50)
        }
        return started
    }

    @Test
    fun `a sign-in without the permission opens the request, which asks for it and closes on the answer`() {
        // single() fails if sign-in started no request or more than one.
        val request = signIn().single()
        assertEquals(NotificationPermissionRequestActivity::class.java.name,
            application.packageManager.resolveActivity(request, 0)?.activityInfo?.name)
        val screen = Robolectric.buildActivity(NotificationPermissionRequestActivity::class.java, request).setup().get()
        // setup() alone must make the screen request the permission; checkNotNull fails if it
        // asked for nothing.
        val asked = checkNotNull(shadowOf(screen).lastRequestedPermission)
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), asked.requestedPermissions.toList())

        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))

        // The screen finishes even when the answer is a denial.
        assertTrue(screen.isFinishing)
    }

    @Test
    fun `a sign-in with the permission granted asks nothing`() {
        // Granted before sign-in, so an empty list means no request was started within signIn's
        // wait.
        shadowOf(application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        assertTrue(signIn().isEmpty())
    }
}
