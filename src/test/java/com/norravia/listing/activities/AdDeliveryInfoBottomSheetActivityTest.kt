/*
 * Starts AdDeliveryInfoBottomSheetActivity the way its contract does: createIntent packs the
 * formatted costs into the intent, and each price string is then awaited among the composed nodes.
 * A second activity, started from an intent that carries only its component, must already be
 * finishing when setup returns.
 */
package com.norravia.listing.activities

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import com.norravia.delivery.checkout.FormattedAdCosts
import com.norravia.delivery.checkout.FormattedDeliveryCost
import com.norravia.delivery.checkout.FormattedServiceCost
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.StandInServerRunner

/**
 * The ad page's delivery costs (the contract's intent, as the page builds it): the sheet lists the item, service and
 * delivery prices with the total; without costs the screen closes at once.
 */
@RunWith(StandInServerRunner::class)
@Config(application = TablicaApplication::class, qualifiers = "w411dp-h891dp")
class AdDeliveryInfoBottomSheetActivityTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val context get() = ApplicationProvider.getApplicationContext<TablicaApplication>()

    @Test
    fun `the sheet shows the ad's costs, and closes at once without them`() {
        // Both strings of the service and of the delivery cost are the same here, so one text
        // search each finds whichever of them the sheet shows.
        val costs = FormattedAdCosts(
            itemPrice = "300 zl",
            servicePrice = FormattedServiceCost("3 zl", "3 zl"),
            deliveryPrice = FormattedDeliveryCost("10 zl", "10 zl"),
            totalPrice = "313 zl"
        )
        Robolectric.buildActivity(
            AdDeliveryInfoBottomSheetActivity::class.java,
            AdDeliveryInfoBottomSheetActivityContract.createIntent(context, costs)
        ).setup()
        for (price in listOf("300 zl", "3 zl", "10 zl", "313 zl")) {
            // The sheet's content appears asynchronously, so each price is polled for up to ten
            // seconds, idling the main looper between checks so that posted work runs.
            compose.waitUntil(10_000) {
                ShadowLooper.idleMainLooper()
                compose.onAllNodes(hasText(price)).fetchSemanticsNodes().isNotEmpty()
            }
        }

        // This intent names the activity but carries no costs, so the activity must find nothing
        // to show and finish during setup.
        val empty = Robolectric.buildActivity(
            AdDeliveryInfoBottomSheetActivity::class.java,
            android.content.Intent(context, AdDeliveryInfoBottomSheetActivity::class.java)
        ).setup().get()
        assertTrue(empty.isFinishing)
    }
}
