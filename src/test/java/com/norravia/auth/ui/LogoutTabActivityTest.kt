/*
 * Tests LogoutTabActivity as the graph builds it, with Robolectric. setup() makes the screen start
 * an ACTION_VIEW intent for the logout page, and the screen stays open. Each test then plays
 * either the page's redirect, through newIntent, or a bare return through pause and resume, and
 * reads the result code that the screen set.
 */
package com.norravia.auth.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.AppStartRunner

/**
 * The logout tab (My OLX's CIAM logout) built by the program's graph: it opens the sign-in
 * provider's logout page in a custom tab and reports a completed logout only when the page
 * redirects back to the app.
 */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class)
class LogoutTabActivityTest {

    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()

    @Test
    fun `the logout page opens in a tab and its redirect ends the screen with a completed logout`() {
        val controller = Robolectric.buildActivity(LogoutTabActivity::class.java).setup()
        val activity = controller.get()

        // checkNotNull fails if setup started nothing.
        val page = checkNotNull(shadowOf(application).nextStartedActivity)
        assertEquals(Intent.ACTION_VIEW, page.action)
        val url = checkNotNull(page.data)
        assertTrue(url.path!!.endsWith("/oauth2/logout"))
        assertEquals("pl.tablica://auth/logout", url.getQueryParameter("redirect_uri"))
        // Only checks that a client id is present, not its value.
        assertTrue(url.getQueryParameter("client_id")!!.isNotEmpty())
        assertFalse(activity.isFinishing)

        // Pausing first and then delivering the redirect before resume matches a return from the
        // tab with the redirect.
        controller.pause().newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("pl.tablica://auth/logout"))).resume()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun `closing the tab without the redirect ends the screen without a completed logout`() {
        val controller = Robolectric.buildActivity(LogoutTabActivity::class.java).setup()
        val activity = controller.get()

        // A resume with no redirect intent counts as closing the tab.
        controller.pause().resume()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        // The contract maps RESULT_CANCELED with no data to false, meaning the logout did not
        // complete.
        assertFalse(LogoutTabActivity.LogoutTabContract().parseResult(shadowOf(activity).resultCode, null))
    }
}
