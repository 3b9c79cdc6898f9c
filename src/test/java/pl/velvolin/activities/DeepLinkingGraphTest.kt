package pl.velvolin.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.norravia.actions.Actions
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.velvolin.app.userads.activity.DeeplinkUserAdsActivity
import pl.velvolin.application.TablicaApplication
import pl.velvolin.helpers.managers.UserNameManager
import pl.velvolin.start.StandInServerRunner

/**
 * A site link, which DeepLinkingActivity (resolved from the manifest, its view model from the graph) answers: a link
 * that the app reads itself (the conversations) or one that the stand-in server's link decoding resolves (the saved
 * ads, My Ads, a seller's ads) opens its screen through the link factories, after a sign-in where the link needs one; the
 * screen closes.
 */
@RunWith(StandInServerRunner::class)
@Config(application = TablicaApplication::class)
class DeepLinkingGraphTest {

    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()

    private fun signIn() = UserNameManager(application).apply { setUserType("private"); setUserId("1001") }

    /**
     * Opens [link] as a browser hands it on (its screen resolved from the manifest), resumed but not drawn: its progress
     * spinner, once drawn, asks for frames without end.
     */
    private fun open(link: String): DeepLinkingActivity {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        assertEquals(DeepLinkingActivity::class.java.name, application.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)
        return Robolectric.buildActivity(DeepLinkingActivity::class.java, intent).create().start().postCreate(null).resume().get()
    }

    /** The screens started, waited for while the link is decoded: each action with its tab or list, sorted. */
    private fun started(): List<String> {
        val found = mutableListOf<String>()
        val end = System.currentTimeMillis() + 20_000
        while (found.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            generateSequence { shadowOf(application).nextStartedActivity }.forEach { intent ->
                found += listOfNotNull(intent.action, intent.getStringExtra("tab"), intent.getStringExtra("selected_tab"),
                    intent.getStringExtra("my_ad_list_type")).joinToString(" ")
            }
            if (found.isEmpty()) Thread.sleep(50)
        }
        return found.sorted()
    }

    @Test
    fun `a conversations link opens the messages tab of the main screen`() {
        signIn()
        val screen = open("https://www.market-pl.example/myaccount/answers/")
        assertEquals(listOf("com.norravia.homepage.open messages"), started())
        assertTrue(screen.isFinishing)
    }

    @Test
    fun `a link that the server decodes opens its screen, the saved ads`() {
        val screen = open("https://www.market-pl.example/mojolx/obserwowane/")
        assertEquals(listOf("com.norravia.homepage.open favorites ads"), started())
        assertTrue(screen.isFinishing)
    }

    @Test
    fun `a seller's ads link opens the link's user screen, which opens the seller's ads once the server gives the seller's profile`() {
        val screen = open("https://www.market-pl.example/oferty/uzytkownik/2002/")
        var user: Intent? = null
        val end = System.currentTimeMillis() + 20_000
        while (user == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            user = shadowOf(application).nextStartedActivity
        }
        assertEquals(DeeplinkUserAdsActivity::class.java.name, user?.component?.className)
        assertTrue(screen.isFinishing)
        val loading = Robolectric.buildActivity(DeeplinkUserAdsActivity::class.java, user).create().start().postCreate(null).resume().get()
        assertEquals(listOf("com.norravia.userads.open"), started())
        assertTrue(loading.isFinishing)
    }

    @Test
    fun `a link that needs a sign-in asks for one first, a cancelled one leaves and a done one opens My Ads`() {
        val cancelled = open("https://www.market-pl.example/mojolx/ogloszenia/")
        assertEquals(listOf("com.norravia.ciam.login.open"), started())
        shadowOf(cancelled).receiveResult(Actions.openLogin(cancelled), Activity.RESULT_CANCELED, null)
        assertEquals(listOf("com.norravia.homepage.open home"), started())
        assertTrue(cancelled.isFinishing)

        val done = open("https://www.market-pl.example/mojolx/ogloszenia/")
        assertEquals(listOf("com.norravia.ciam.login.open"), started())
        signIn()
        shadowOf(done).receiveResult(Actions.openLogin(done), Activity.RESULT_OK, null)
        assertEquals(listOf("com.norravia.homepage.open", "com.norravia.myads.open active"), started())
        assertTrue(done.isFinishing)
    }
}
