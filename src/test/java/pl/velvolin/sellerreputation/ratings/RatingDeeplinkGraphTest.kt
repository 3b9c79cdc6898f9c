/*
 * Opens rating links through RatingDeeplinkActivity, built from a VIEW intent of the link once the
 * manifest is shown to resolve that intent to it. The screens it started are turned into short
 * labels and sorted before they are compared. A user counts as signed in when UserNameManager
 * holds a user type and id. For a signed-out user the activity starts the login action, and the
 * test answers that request with receiveResult. Each call to started drains the recorded starts,
 * so each assertion sees only what followed the previous one.
 */
package pl.velvolin.sellerreputation.ratings

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.navigation.NavController
import androidx.test.core.app.ApplicationProvider
import com.norravia.actions.Actions
import com.norravia.sellerreputation.ratings.ui.RatingDashboardActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import pl.velvolin.activities.BottomNavigationActivity
import pl.velvolin.application.TablicaApplication
import pl.velvolin.helpers.managers.UserNameManager
import pl.velvolin.start.AppStartRunner

/**
 * The rating score push's link, which RatingDeeplinkActivity (from the graph) answers: it leaves for the main screen's
 * My OLX and, for a "myolx" link, opens the signed-in user's rating dashboard above it; a signed-out user signs in first.
 */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class)
class RatingDeeplinkGraphTest {

    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()

    /**
     * Stores a private user with id 1001; the dashboard label checks that this id is the one the
     * activity passes on as user_id.
     */
    private fun signIn() = UserNameManager(application).apply { setUserType("private"); setUserId("1001") }

    /** Opens [link] (its screen resolved from the manifest); the activity, still open or finished. */
    private fun openLink(link: String): RatingDeeplinkActivity {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        assertEquals(RatingDeeplinkActivity::class.java.name, application.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)
        return Robolectric.buildActivity(RatingDeeplinkActivity::class.java, intent).setup().get()
    }

    /** The screens started since the last call (the main screen's pending intent goes out later), sorted. */
    private fun started(): List<String> {
        // Idling first runs posted work, so starts queued on the main looper are recorded before
        // the list is drained.
        ShadowLooper.idleMainLooper()
        // generateSequence stops at the first null, so this takes each recorded start once and
        // leaves none for the next call.
        return generateSequence { shadowOf(application).nextStartedActivity }.map { intent ->
            when (intent.component?.className) {
                BottomNavigationActivity::class.java.name -> {
                    // A main-screen start is labelled by its nav deep-link ids. Exactly the single
                    // id R.id.my_olx gives the short label; any other list is printed, so a wrong
                    // destination shows in the failure message.
                    val ids = intent.getIntArrayExtra(NavController.KEY_DEEP_LINK_IDS)?.toList().orEmpty()
                    if (ids == listOf(com.norravia.myolx.R.id.my_olx)) "main screen: My OLX" else "main screen $ids"
                }
                RatingDashboardActivity::class.java.name -> "rating dashboard of ${intent.getStringExtra("user_id")}"
                else -> intent.action ?: intent.component?.className.orEmpty()
            }
        }.toList().sorted()
    }

    @Test
    fun `the myolx link opens the signed-in user's rating dashboard above My OLX`() {
        signIn()
        val screen = openLink("olxrating://rating/myolx")
        assertEquals(listOf("main screen: My OLX", "rating dashboard of 1001"), started())
        assertTrue(screen.isFinishing)
    }

    @Test
    fun `any other path leaves for My OLX without the dashboard`() {
        signIn()
        val screen = openLink("olxrating://rating/badges")
        assertEquals(listOf("main screen: My OLX"), started())
        assertTrue(screen.isFinishing)
    }

    @Test
    fun `a signed-out user signs in first, a cancelled sign-in leaves and a done one opens the dashboard`() {
        val cancelled = openLink("olxrating://rating/myolx")
        assertEquals(listOf("com.norravia.ciam.login.open"), started())
        // receiveResult finds the pending request by this intent, so Actions.openLogin must
        // rebuild the same one the activity started. A cancel still leaves for the main screen,
        // but without the dashboard.
        shadowOf(cancelled).receiveResult(Actions.openLogin(cancelled), Activity.RESULT_CANCELED, null)
        assertEquals(listOf("main screen: My OLX"), started())
        assertTrue(cancelled.isFinishing)

        val done = openLink("olxrating://rating/myolx")
        assertEquals(listOf("com.norravia.ciam.login.open"), started())
        // The user is stored before the OK answer arrives, so the activity finds a signed-in user
        // and opens the dashboard for id 1001.
        signIn()
        shadowOf(done).receiveResult(Actions.openLogin(done), Activity.RESULT_OK, null)
        assertEquals(listOf("main screen: My OLX", "rating dashboard of 1001"), started())
        assertTrue(done.isFinishing)
    }
}
