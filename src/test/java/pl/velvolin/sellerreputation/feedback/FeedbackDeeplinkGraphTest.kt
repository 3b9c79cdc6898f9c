package pl.velvolin.sellerreputation.feedback

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import com.norravia.delivery.returns.LocalHttpsProxy
import com.norravia.sellerreputation.feedback.FeedbackTrackingInfo
import com.norravia.sellerreputation.feedback.ui.FeedbackActivity
import com.norravia.sellerreputation.ui.shutdown.RatingsShutdownActivity
import com.norravia.testing.extensions.waitForText
import java.lang.reflect.Method
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.model.FrameworkMethod
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.internal.bytecode.Sandbox
import org.robolectric.shadows.ShadowLooper
import pl.velvolin.activities.DeepLinkingActivity
import pl.velvolin.application.TablicaApplication
import pl.velvolin.helpers.managers.UserNameManager
import pl.velvolin.start.AppStartRunner
import stubs.server.StandInServer

/**
 * The site's feedback link (DeepLinkingActivity; the stand-in server decodes it as a feedback) sends the feedback link,
 * which FeedbackDeeplinkActivity answers: its view model (from the graph) asks the
 * ratings service for the feedback's seller and ad, then the seller's profile and the ad, and the feedback flow opens;
 * once the old rating system is shut down (the service answers 410), the ratings shutdown screen opens instead. The
 * stand-in server answers from its data file's pending feedbacks.
 */
@RunWith(FeedbackDeeplinkGraphTest.Runner::class)
@Config(application = TablicaApplication::class, qualifiers = "w411dp-h891dp")
@ConscryptMode(ConscryptMode.Mode.OFF)
class FeedbackDeeplinkGraphTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()

    /** A test whose ratings service is shut down: it answers the feedback calls 410 Gone. */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class ServiceGone

    /** [AppStartRunner] with the stand-in server (fresh, installed before the program starts), or [ServiceGone]'s. */
    class Runner(testClass: Class<*>) : AppStartRunner(testClass) {
        private var server: LocalHttpsProxy? = null

        override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
            val standIn = StandInServer()
            val gone = method.getAnnotation(ServiceGone::class.java) != null
            server = LocalHttpsProxy(null) { verb, path, body ->
                if (gone && "/inputform/feedback/" in path) 410 to "{}" else standIn.answer(verb, path, body)
            }
            super.beforeTest(sandbox, method, bootstrappedMethod)
        }

        override fun afterTest(method: FrameworkMethod, bootstrappedMethod: Method) {
            super.afterTest(method, bootstrappedMethod)
            server?.close()
        }
    }

    @After
    fun idle() = ShadowLooper.idleMainLooper()

    /**
     * Opens the site's link of the signed-in buyer's feedback f-1 (DeepLinkingActivity, resumed but not drawn), whose
     * feedback link opens its screen, until that screen leaves; the screen it started of [next].
     */
    private fun openFeedbackLink(next: Class<*>): Intent {
        UserNameManager(application).apply { setUserType("private"); setUserId("1001") }
        val site = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.market-pl.example/mojolx/opinie/?id=f-1"))
        Robolectric.buildActivity(DeepLinkingActivity::class.java, site).create().start().postCreate(null).resume()
        var link: Intent? = null
        compose.waitUntil(20_000) { ShadowLooper.idleMainLooper(); link = shadowOf(application).nextStartedActivity; link != null }
        assertEquals(Uri.parse("olxfeedback://feedback?id=f-1"), link?.data)
        assertEquals(FeedbackDeeplinkActivity::class.java.name, application.packageManager.resolveActivity(link!!, 0)?.activityInfo?.name)
        val screen = Robolectric.buildActivity(FeedbackDeeplinkActivity::class.java, link).setup().get()
        compose.waitUntil(60_000) { ShadowLooper.idleMainLooper(); screen.isFinishing }
        val started = generateSequence { shadowOf(application).nextStartedActivity }.toList()
        return checkNotNull(started.singleOrNull { it.component?.className == next.name }) { "the link started $started" }
    }

    @Test
    fun `the feedback link opens the feedback flow about the feedback's seller and ad`() {
        val started = openFeedbackLink(FeedbackActivity::class.java)
        val info = started.getParcelableExtra<FeedbackTrackingInfo>("tracking_info")
        assertEquals(listOf("f-1", "2101", "501", "Road bike, aluminium frame"), listOf(info?.feedbackId, info?.sellerId, info?.adId, info?.adTitle))
        assertEquals("Marek", started.getStringExtra("seller_name"))
    }

    @Test
    @ServiceGone
    fun `once the ratings service is gone the link opens the ratings shutdown screen, whose back leads home`() {
        val started = openFeedbackLink(RatingsShutdownActivity::class.java)
        val shutdown = Robolectric.buildActivity(RatingsShutdownActivity::class.java, started).setup().get()
        compose.waitForText("Old rating switched off")
        shutdown.onBackPressedDispatcher.onBackPressed()
        assertEquals("com.norravia.homepage.open", shadowOf(application).nextStartedActivity.action)
        assertTrue(shutdown.isFinishing)
    }
}
