package pl.velvolin.profile

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.FacebookActivity
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import pl.velvolin.application.TablicaApplication
import pl.velvolin.helpers.managers.UserNameManager
import pl.velvolin.start.StandInServerRunner

/**
 * Joining the account with a Facebook account (MergeProfileActivity, from the graph; its opener, the profile's edit
 * screen, is out): the screen asks Facebook's sign-in screen for a sign-in, sends its token to the stand-in server,
 * which joins the account once, and stores the account's profile read back from it.
 */
@RunWith(StandInServerRunner::class)
@Config(application = TablicaApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class MergeProfileGraphTest {

    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()

    private val user = UserNameManager(application).apply { setUserType("private"); setUserId("1001") }

    /** Opens the screen; it and the sign-in that it asked Facebook's screen for. */
    private fun open(): Pair<MergeProfileActivity, Intent> {
        val screen = Robolectric.buildActivity(MergeProfileActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val signIn = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(FacebookActivity::class.java.name, signIn.component?.className)
        return screen to signIn
    }

    /** Facebook's screen answers [signIn] with a token for the e-mail permission that it asked for. */
    private fun MergeProfileActivity.signedIn(signIn: Intent) {
        val request = checkNotNull(signIn.getBundleExtra(LoginFragment.REQUEST_KEY)?.getParcelable<LoginClient.Request>(LoginFragment.EXTRA_REQUEST))
        val token = AccessToken("facebook-token", request.applicationId, "fb-1", listOf("email"), null, null,
            AccessTokenSource.FACEBOOK_APPLICATION_WEB, Date(System.currentTimeMillis() + 3_600_000), null, null)
        val result = Intent().putExtra(LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, token))
        shadowOf(this).receiveResult(signIn, Activity.RESULT_OK, result)
    }

    private fun MergeProfileActivity.awaitLeaving() {
        repeat(600) {
            if (isFinishing) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertTrue(isFinishing)
    }

    @Test
    fun `a Facebook sign-in joins the account once and stores its profile, a second join is refused`() {
        val (joined, signIn) = open()
        joined.signedIn(signIn)
        joined.awaitLeaving()
        assertEquals(Activity.RESULT_OK, shadowOf(joined).resultCode)
        assertTrue(user.hasPendingUpdate())

        val (again, secondSignIn) = open()
        again.signedIn(secondSignIn)
        again.awaitLeaving()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(again).resultCode)
        assertEquals("This account is already joined with a Facebook account.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun `a cancelled Facebook sign-in leaves without joining`() {
        val (screen, signIn) = open()
        shadowOf(screen).receiveResult(signIn, Activity.RESULT_CANCELED, null)
        screen.awaitLeaving()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).resultCode)
        assertTrue(!user.hasPendingUpdate())
    }
}
