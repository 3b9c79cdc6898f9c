/*
 * Runs sign-in from the welcome screen through the app's graph. openFromWelcome taps a welcome
 * button, checks that the manifest resolves the result to LoginActivity, builds it and returns the
 * sign-in URL it started for a result. redirected delivers the page's redirect as a new intent and
 * pumps the main looper until the screen finishes. accessToken reads the stored tokens through a
 * fresh CredentialsManagerImpl, and UserNameManager and HistoryStorage show the session's state.
 */
package com.norravia.auth.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.lifecycle.ViewModelProvider
import com.norravia.auth.utils.EncryptedSharedPreferencesUtils
import com.norravia.myolx.impl.ui.MyOlxViewModel
import com.norravia.searchsuggestion.HistoryStorage
import com.norravia.sellerreputation.badges.ui.BadgeAchievedActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import io.mockk.mockk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowToast
import pl.norravia.cee.R
import pl.velvolin.app.welcomescreen.activity.WelcomeScreenActivity
import pl.velvolin.application.TablicaApplication
import pl.velvolin.helpers.managers.UserNameManager
import pl.velvolin.logic.connection.services.oauth.commons.CredentialsManagerImpl
import pl.velvolin.start.StandInServerRunner

/**
 * Sign-in from the welcome screen's "Log in" (LoginActivity, from the graph): the sign-in service's page opens in a tab
 * (not rebuilt: the test plays its redirect), the redirect's code is exchanged at the stand-in server for the account's
 * tokens, and the login initialisers load the account's profile, which signs the user in.
 */
@RunWith(StandInServerRunner::class)
@Config(application = TablicaApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class LoginGraphTest {

    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()

    /** The welcome screen's "Log in" (or [button]), resolved from the manifest and opened; the sign-in page that it opened. */
    private fun openFromWelcome(button: Int = R.id.loginBtnExp): Pair<ActivityController<LoginActivity>, Uri> {
        val welcome = Robolectric.buildActivity(WelcomeScreenActivity::class.java).setup().get()
        // A real click, so the button's own listener builds the intent that is checked next.
        welcome.findViewById<View>(button).performClick()
        val intent = shadowOf(application).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, application.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)
        val login = Robolectric.buildActivity(LoginActivity::class.java, intent).setup()
        // The sign-in page is the data of the intent that LoginActivity started for a result.
        // checkNotNull fails if it has none.
        return login to checkNotNull(shadowOf(login.get()).nextStartedActivityForResult.intent.data)
    }

    /** The sign-in page redirects to [redirect], back to the open screen, which then waits for the exchange. */
    private fun ActivityController<LoginActivity>.redirected(redirect: String): LoginActivity {
        // onNewIntent comes first, then a pause and resume, like the user coming back from the tab
        // with the redirect.
        newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(redirect))).pause().resume()
        // Up to 600 rounds of 50 ms real sleep, about 30 s in all, with an early return once the
        // screen finishes. If it never finishes, the unfinished activity is still returned, and
        // the caller's assertions fail.
        repeat(600) {
            if (get().isFinishing) return get()
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        return get()
    }

    /** The access token that the session keeps. */
    private fun accessToken() =
        CredentialsManagerImpl(EncryptedSharedPreferencesUtils(application, mockk(relaxed = true))).credentials.accessToken

    @Test
    fun `the page's code signs in as the server's account and the screen closes with OK`() {
        val (login, page) = openFromWelcome()
        assertEquals("/oauth2/authorize", page.path)
        assertEquals("pl.tablica://auth/login", page.getQueryParameter("redirect_uri"))
        assertNull(page.getQueryParameter("prompt"))
        // The create-account button adds prompt=create, where plain login has no prompt.
        assertEquals("create", openFromWelcome(R.id.createAccountBtnExp).second.getQueryParameter("prompt"))

        val screen = login.redirected("pl.tablica://auth/login?code=c-1")

        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // Code c-1 has to yield the tokens and numeric id of account 1001 from the server.
        assertEquals("access-1001", accessToken())
        val user = UserNameManager(application)
        assertTrue(user.isUserLoggedIn())
        assertEquals("1001", user.getNumericUserId())
    }

    @Test
    fun `a redirect without a code, or the page's close, leaves signed out`() {
        val (noCode, _) = openFromWelcome()
        // A redirect without a code still has to finish the screen.
        assertTrue(noCode.redirected("pl.tablica://auth/login").isFinishing)
        val (closed, _) = openFromWelcome()
        val screen = closed.redirected("pl.tablica://auth/close")
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).resultCode)
        assertNull(accessToken())
        assertFalse(UserNameManager(application).isUserLoggedIn())
    }

    @Test
    fun `a refused code shows the error and leaves signed out`() {
        val (login, _) = openFromWelcome()
        // An empty code is refused by the server with HTTP 400, and that status is expected in the
        // toast text.
        val screen = login.redirected("pl.tablica://auth/login?code=")
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).resultCode)
        assertTrue(ShadowToast.getTextOfLatestToast().contains("(HTTP 400"))
        assertNull(accessToken())
    }

    @Test
    fun `the account tab's logout runs the initialisers' logout, which signs out and drops the tokens and recent searches`() {
        val (login, _) = openFromWelcome()
        login.redirected("pl.tablica://auth/login?code=c-2")
        // A search is saved after sign-in, so the logout that follows has to clear it.
        HistoryStorage(application).addToSearchHistory("bike")

        // This activity serves only as the ViewModelStoreOwner for MyOlxViewModel.
        val account = Robolectric.buildActivity(BadgeAchievedActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(account)[MyOlxViewModel::class.java]
        viewModel.logout()
        // Waits up to 20 s for the first event, which must be LogOutSuccess, before checking the
        // cleared state.
        assertEquals(MyOlxViewModel.Event.LogOutSuccess, runBlocking { withTimeout(20_000) { viewModel.event.first() } })

        assertNull(accessToken())
        assertFalse(UserNameManager(application).isUserLoggedIn())
        assertTrue(HistoryStorage(application).getSearchHistoryCopy().isEmpty())
    }
}
