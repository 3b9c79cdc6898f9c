package pl.velvolin.fragments.myaccount

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.norravia.apprating.AppRatingActivity
import com.norravia.common.ui.UiState
import java.time.Duration
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import pl.velvolin.app.ad.fragment.AdViewModel
import pl.velvolin.application.TablicaApplication
import pl.velvolin.fragments.myaccount.viewmodel.SingleAdLoadableViewModel
import pl.velvolin.start.StandInServerRunner

/**
 * The ad page's data in the program's graph, against the stand-in server: the single ad screen's loader reads the
 * ad of the link's id, and the ad page's view model finds it among the current ads with its seller's profile and
 * its view count.
 */
@RunWith(StandInServerRunner::class)
@Config(application = TablicaApplication::class)
// The JDK's TLS, whose trust store the stand-in server's proxy sets (Conscrypt's keeps its own)
@ConscryptMode(ConscryptMode.Mode.OFF)
class SingleAdGraphTest {

    /**
     * Up to 600 rounds, each idling 50 ms of looper time, then checking, then sleeping 20 ms of
     * real time. That is 30 seconds of looper time before it fails with "timed out".
     */
    private fun waitUntil(condition: () -> Boolean) {
        repeat(600) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            Thread.sleep(20)
        }
        error("timed out")
    }

    /**
     * The id rides in the intent's "adId" extra. The two cases differ only in it: "501" loads and
     * "999" ends in an error.
     */
    private fun host(adId: String) =
        Robolectric.buildActivity(AppRatingActivity::class.java, Intent().putExtra("adId", adId)).setup().get()

    @Test
    fun `an ad's id loads the server's ad, which the ad page shows with its seller and view count`() {
        val activity = host("501")
        val loader = ViewModelProvider(activity)[SingleAdLoadableViewModel::class.java]
        loader.fetchAd()
        waitUntil { loader.uiState.value !is UiState.Loading }
        // A missing ad fails with the loader's final state as the message.
        val item = loader.ad.value ?: error("${loader.uiState.value}")
        assertEquals("Road bike, aluminium frame", item.ad.title)
        assertEquals("A light road bike, 56 cm frame, new tyres.", item.ad.description)
        assertNull(item.message)

        // Taken from the same activity as the loader; it already holds the loaded ad, as the next
        // assertion checks.
        val page = ViewModelProvider(activity)[AdViewModel::class.java]
        assertEquals(item.ad, page.ad)
        assertEquals("Piotr", page.ad.user.name)
        assertEquals(listOf("price"), page.displayAdParams.map { it.key })
        assertFalse(page.isOwnAd())
        page.fetchAdUserDetail()
        waitUntil { page.adUser.value != null }
        assertEquals(false, page.isPhoneProtectedInCategory.value)

        val counts = mutableListOf<AdViewModel.AdViewCountFetchResult>()
        // Collection starts before the fetch, so the Loading emission is caught as well as Loaded.
        activity.lifecycleScope.launch { page.adViewCountFetchResult.collect { counts += it } }
        page.fetchCountViewsAd()
        waitUntil { counts.size == 2 }
        assertEquals(listOf(AdViewModel.AdViewCountFetchResult.Loading(false), AdViewModel.AdViewCountFetchResult.Loaded(false)), counts)
        assertEquals(25, page.viewsCount.value!!.views)
    }

    @Test
    fun `an ad that the server does not know ends in the error state`() {
        val loader = ViewModelProvider(host("999"))[SingleAdLoadableViewModel::class.java]
        loader.fetchAd()
        waitUntil { loader.uiState.value !is UiState.Loading }
        assertTrue(loader.uiState.value is UiState.Error)
        assertNull(loader.ad.value)
    }
}
