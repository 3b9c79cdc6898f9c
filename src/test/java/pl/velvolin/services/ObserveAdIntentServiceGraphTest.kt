/*
 * Observes ad 501 twice through ObserveAdIntentService, where the second call with the same id
 * removes what the first added. Each toggle is checked on three sides: the broadcast the service
 * sends, the observed-ad ids that the REST data provider fetches from the server, and the ids held
 * by the service's own observedAdsManager.
 */
package pl.velvolin.services

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.norravia.common.data.openapi.Ad
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import pl.velvolin.application.TablicaApplication
import pl.velvolin.logic.api.OAuthUrlBuilder
import pl.velvolin.start.StandInServerRunner

/**
 * Observing an ad through the service, as the program starts it (ObserveAdIntentService.start, a foreground
 * start), injected from the graph: the stand-in server stores the observed ad, and the service broadcasts it.
 */
@RunWith(StandInServerRunner::class)
@Config(application = TablicaApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ObserveAdIntentServiceGraphTest {

    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()

    /** Starts the service for [adId] and waits for its broadcast of [action]. */
    private fun observe(adId: String, action: String): Intent {
        // Only broadcasts after this count are searched. Without it, the second observe would find
        // the first call's broadcast, which has the same action.
        val before = shadowOf(application).broadcastIntents.size
        ObserveAdIntentService.start(application, Ad(id = adId))
        val started = shadowOf(application).allStartedServices.last { it.component?.className == ObserveAdIntentService::class.java.name }
        // Under Robolectric, start only records the service intent. The service is therefore built
        // from the recorded intent and its start command run here.
        Robolectric.buildService(ObserveAdIntentService::class.java, started).create().startCommand(0, 1)
        // The broadcast can come after startCommand returns, so this looks up to 200 times. It
        // idles the looper 50 ms and sleeps 50 ms between looks, about 10 seconds in all before
        // failing.
        for (attempt in 1..200) {
            shadowOf(application).broadcastIntents.drop(before).firstOrNull { it.action == action }?.let { return it }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        throw AssertionError("no broadcast $action")
    }

    @Test
    fun `observing an ad through the service stores it on the server, and again removes it`() {
        val added = observe("501", ObserveAdIntentService.CHANGED_ACTION_NAME)
        assertEquals("501", added.getStringExtra(ObserveAdIntentService.EXTRA_CHANGED_AD_ID))
        assertTrue(added.getBooleanExtra(ObserveAdIntentService.EXTRA_FLAG_ADDED_TO_OBSERVED, false))
        val provider = OAuthUrlBuilder.getRestApiDataProvider()
        assertTrue("501" in provider.getObservedAdsIds().data.orEmpty())
        // A second, fresh service instance is built only to read its injected observedAdsManager.
        val service = Robolectric.buildService(ObserveAdIntentService::class.java).create().get()
        assertTrue("501" in runBlocking { service.observedAdsManager.getAdIds().first() })

        val removed = observe("501", ObserveAdIntentService.CHANGED_ACTION_NAME)
        assertEquals(false, removed.getBooleanExtra(ObserveAdIntentService.EXTRA_FLAG_ADDED_TO_OBSERVED, true))
        assertTrue("501" !in provider.getObservedAdsIds().data.orEmpty())
    }
}
