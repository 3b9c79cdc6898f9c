/*
 * Tests the names and data of the contact dialog's tracking events. The mocked tracker records
 * every event call. It builds a TrackerData, runs the event's data block on it and keeps the event
 * name with a copy of the data. A shared list of current ads gives the ad's position, and the
 * dialog's params give the rest of the event context.
 */
package com.norravia.ad.phone

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.norravia.common.data.CurrentAdsController
import com.norravia.common.data.openapi.Ad
import com.norravia.common.data.openapi.JobsAdTrackingParams
import com.norravia.common.data.openapi.SourceType
import com.norravia.common.tracker.CategoryTrackerData
import com.norravia.common.tracker.ParamsTrackerData
import com.norravia.common.tracker.SafeDealTrackerData
import com.norravia.common.tracker.TouchPointTrackerData
import com.norravia.common.tracker.TrackerData
import com.norravia.common.tracker.UserTrackerData
import com.norravia.common.util.Tracker
import io.mockk.every
import io.mockk.mockk
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The contact dialog's events carry the ad's list context (ContactDialogTrackerHelper, buyerDecision, listing fields). */
@RunWith(RobolectricTestRunner::class)
class ContactDialogTrackerHelperTest {

    /**
     * Recorded in call order as pairs of event name and data.
     */
    private val events = mutableListOf<Pair<String, Map<String, Any>>>()
    private val tracker = mockk<Tracker>(relaxed = true).also { tracker ->
        every { tracker.event(any(), any()) } answers {
            // A real TrackerData, so the block writes into its data map. The other interfaces are
            // relaxed mocks whose calls do nothing.
            val data = object : TrackerData(ApplicationProvider.getApplicationContext<Context>()),
                CategoryTrackerData by mockk(relaxed = true), ParamsTrackerData by mockk(relaxed = true),
                UserTrackerData by mockk(relaxed = true), TouchPointTrackerData by mockk(relaxed = true),
                SafeDealTrackerData by mockk(relaxed = true) {}
            // The block is a suspending function, so runBlocking runs it. A null block leaves the
            // data as constructed.
            runBlocking { secondArg<(suspend TrackerData.() -> Unit)?>()?.invoke(data) }
            // A copy, so later changes to the TrackerData do not alter the recorded events.
            events += firstArg<String>() to data.data.toMap()
        }
    }
    /**
     * Ads "10" and "11": ad "11" is at index 1 in this list.
     */
    private val ads = CurrentAdsController().apply { adList = listOf(Ad("10"), Ad("11")) }

    /**
     * Delivery is always available here, and the names default unless a test passes its own.
     */
    private fun helper(params: ContactDialogFragment.Params, names: ContactDialogTrackingNames = ContactDialogTrackingNames()) =
        ContactDialogTrackerHelper(tracker, params, names, deliveryAvailable = true, currentAdsController = ads)

    @Test
    fun `call, SMS and loaded events share the ad, its place on the list and the reasons it was shown`() {
        val ad = Ad("11", description = "Sem uso, como novo", adListSource = SourceType.PROMOTED)
        val helper = helper(
            ContactDialogFragment.Params(
                ad = ad, adViews = 42, traderTypeString = "business",
                jobsAdTrackingParams = JobsAdTrackingParams(sourceAdId = "9", sourceAdItems = "[1,2]", sourceAdScores = "[0.5]"),
                adPageTrackingParams = mapOf("extra" to "x"), categoryChanged = true,
            ),
        )
        helper.trackContactDialogLoaded()
        helper.trackCallClick()
        helper.trackSmsClick()

        // One event per call, in the order of the calls.
        assertEquals(listOf("reply_phone_1step", "reply_phone_2step_call", "reply_phone_2step_sms"), events.map { it.first })
        val data = events.first().second
        // All three events carry the same data as the first.
        assertEquals(events.map { data }, events.map { it.second })
        assertEquals("11", data["ad_id"])
        // Ad "11" is at index 1 in the current ads, so its position is reported as the string "2",
        // one more than the index.
        assertEquals("2", data["ad_position"])
        assertEquals(42, data["ad_page_views"])
        assertEquals("business", data["trader_type"])
        assertEquals(2, data["condition_indicator_count"])
        assertEquals("promoted", data["search_reason"])
        assertEquals(false, data["sell_with_delivery"])
        assertEquals("9", data["ad_reason_ad_id"])
        assertEquals("[1,2]", data["ad_reason_recommended_items"])
        assertEquals("[0.5]", data["ad_reason_recommended_items_scores"])
        assertEquals("x", data["extra"])
        // The categoryChanged flag is sent as 1 rather than true.
        assertEquals(1, data["category_changed"])
    }

    @Test
    fun `without an ad only the dialog's own context is sent, under the names the caller chose`() {
        // With no ad, the position comes from the params: 4 is sent as "5". The custom name
        // replaces only the call event.
        helper(ContactDialogFragment.Params(adPosition = 4), ContactDialogTrackingNames(callClickEvent = "jobs_call")).trackCallClick()

        // single() also checks that exactly one event was sent.
        val (name, data) = events.single()
        assertEquals("jobs_call", name)
        assertEquals("5", data["ad_position"])
        // An unchanged category is sent as 0, and the keys that come from the ad are left out.
        assertEquals(0, data["category_changed"])
        assertFalse(data.containsKey("ad_id"))
        assertFalse(data.containsKey("ad_reason_ad_id"))
    }
}
