/*
 * DeepLinkTrackerImpl.trackRedirection sends delivery_click_from_notification exactly once when
 * the link's bs query parameter holds the delivery notification value. It sends no event for
 * another bs value or for a string that is not a link. The redirection passed in is an object
 * whose redirect does nothing.
 */
package pl.velvolin.data.deeplinking.tracking

import android.app.Activity
import com.norravia.common.deeplink.DeepLinkingRedirection
import com.norravia.common.util.Tracker
import io.mockk.mockk
import io.mockk.verify
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeepLinkTrackerImplTest {

    private val tracker = mockk<Tracker>(relaxed = true)
    private val redirection = object : DeepLinkingRedirection {
        override fun redirect(activity: Activity) = Unit
    }

    @Test
    fun `a link from the delivery notification is tracked as such`() {
        DeepLinkTrackerImpl(tracker).trackRedirection(
            "https://www.example.pl/d/oferta/123?bs=siren_delivery_pl_buyer_enabled_delivery_for_ad",
            redirection
        )

        verify(exactly = 1) { tracker.event("delivery_click_from_notification", any()) }
    }

    @Test
    fun `links from other sources are not tracked here`() {
        DeepLinkTrackerImpl(tracker).trackRedirection("https://www.example.pl/d/oferta/123?bs=newsletter", redirection)
        DeepLinkTrackerImpl(tracker).trackRedirection("not a link", redirection)

        verify(exactly = 0) { tracker.event(any(), any()) }
    }
}
