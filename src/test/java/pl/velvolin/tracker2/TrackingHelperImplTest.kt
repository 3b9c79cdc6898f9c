/*
 * Checks the analytics payload that TrackingHelperImpl builds for Tracker.event. The data block
 * passed to a relaxed Tracker mock is captured, then run against a mock TrackerData whose data is
 * a plain map, and the tests read single keys of that map.
 */
package pl.velvolin.tracker2

import com.norravia.common.tracker.TrackerData
import com.norravia.common.util.Tracker
import com.norravia.common.util.TrackingHelperParameters
import io.mockk.every
import io.mockk.mockk
import io.mockk.slot
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class TrackingHelperImplTest {

    /**
     * Relaxed, so calls that no test stubs return defaults instead of throwing.
     */
    private val tracker = mockk<Tracker>(relaxed = true)
    private val helper = TrackingHelperImpl(tracker)

    private val params = TrackingHelperParameters().apply {
        adId = "flow-ad"
        screenName = "vas"
        categoryL1 = 5 to "Motors"
        zoneId = "z1"
        zoneLabel = "Warsaw"
        features.product = Triple("package_basic", "package", false)
        features.vases = listOf(Triple("topads", "topads", true))
        discountIds = setOf("d1")
        vasFlow = "promote_flow"
    }

    /** Runs the data block that the helper hands to Tracker.event for [name]. */
    private fun eventData(name: String, send: () -> Unit): Map<String, Any> {
        val block = slot<suspend TrackerData.() -> Unit>()
        // Only an event with this exact name is captured; if the helper sends another name, block
        // stays empty and reading captured throws.
        every { tracker.event(name, capture(block)) } returns Unit
        send()
        val data = LinkedHashMap<String, Any>()
        // getData returns the map itself, so whatever the captured block writes lands in it.
        val trackerData = mockk<TrackerData>(relaxed = true) { every { getData() } returns data }
        runBlocking { block.captured.invoke(trackerData) }
        return data
    }

    @Test
    fun `a finished payment carries the flow, the chosen features and the order, with the caller's ad id`() {
        val data = eventData("payment_finished") {
            helper.trackPaymentFinished(params, "order-1", "ad-7", "12.50", "1", "card")
        }

        assertEquals("ad-7", data["ad_id"])
        assertEquals("vas", data["screen_name"])
        assertEquals(5, data["cat_l1_id"])
        assertEquals("z1", data["zone_id"])
        // Both lists are expected in brackets with commas and no spaces: the product's code first
        // and then the vas's, built from the first elements of the triples in params.
        assertEquals("[package_basic,topads]", data["f_feature_code"])
        assertEquals("[topads]", data["f_discounted_feature_type"])
        assertEquals("[d1]", data["f_discount_id"])
        assertEquals("promote_flow", data["vas_flow"])
        assertEquals("order-1", data["f_order_id"])
        assertEquals("12.50", data["f_gross_revenue"])
        assertEquals("card", data["f_payment_method"])
    }

    @Test
    fun `the flow's ad id stands in when the caller has none, and a price impression is sent in cents`() {
        val data = eventData("price_impression") {
            helper.trackPriceImpression(params, "feature-3", java.math.BigDecimal("9.99"), null)
        }

        // The caller passed null as the ad id, so the value falls back to params' adId.
        assertEquals("flow-ad", data["ad_id"])
        assertEquals("feature-3", data["f_feature_id"])
        // A price of 9.99 is sent as 999 cents, as a string.
        assertEquals("999", data["f_gross_revenue"])
        // params holds discount d1, but a price impression sends no discount id.
        assertEquals(null, data["f_discount_id"])
    }
}
