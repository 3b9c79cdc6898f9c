package com.norravia.buyoptions

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.norravia.common.data.openapi.Ad
import com.norravia.common.data.openapi.Delivery
import com.norravia.common.data.openapi.Rock
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import pl.velvolin.application.TablicaApplication
import pl.velvolin.helpers.managers.UserNameManager
import pl.velvolin.start.StandInServerRunner

/**
 * The buy options of an ad with delivery (BuyOptionsContract's intent, as its launcher builds it), against the stand-in
 * server: the costs with delivery load with the checkout's order preview; checkout waits for a chosen option; the
 * delivery chosen goes on to the checkout, and the choice is remembered for the ad on the next visit; without delivery,
 * the link shows the ad's place on a map.
 */
@RunWith(StandInServerRunner::class)
@Config(application = TablicaApplication::class, qualifiers = "w411dp-h891dp")
class BuyOptionsGraphTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val ad = Ad(id = "501", title = "Road bike, aluminium frame", delivery = Delivery(Rock(offerId = "501")))

    private fun open(): ActivityController<BuyOptionsActivity> {
        val context = ApplicationProvider.getApplicationContext<TablicaApplication>()
        val intent = BuyOptionsContract.createIntent(context, BuyOptionsContract.Input(ad, mapOf("ad_id" to "501"), true, true))
        return Robolectric.buildActivity(BuyOptionsActivity::class.java, intent).setup()
    }

    private fun waitFor(text: String) = compose.waitUntil(60_000) {
        ShadowLooper.idleMainLooper()
        compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
    }

    private fun started(from: Activity): Intent? {
        var started: Intent? = null
        compose.waitUntil(10_000) { ShadowLooper.idleMainLooper(); shadowOf(from).nextStartedActivity?.also { started = it } != null }
        return started
    }

    @Test
    fun `checkout waits for a choice, goes on with delivery, and the choice is kept for the ad`() {
        UserNameManager(ApplicationProvider.getApplicationContext<TablicaApplication>()).apply { setUserType("private"); setUserId("1001") }
        val first = open()
        val screen = first.get()
        waitFor("+ delivery from 12,99")
        waitFor("Go to checkout")
        compose.onNodeWithText("Go to checkout").performClick()
        waitFor("Choose how you want to buy")
        assertNull(shadowOf(screen).nextStartedActivity)

        compose.onNodeWithText("Buy with delivery").performClick()
        compose.mainClock.advanceTimeBy(500)
        waitFor("Go to checkout")
        compose.onNodeWithText("Go to checkout").performClick()
        val checkout = started(screen)!!
        assertEquals("com.norravia.delivery.checkout.inputpage.CheckoutActivity.open", checkout.action)
        assertEquals(501, checkout.getIntExtra("adId", 0))
        // Checkout is on top: this screen leaves, so that only the next visit's screen is shown.
        first.pause().stop().destroy()

        val again = open().get()
        waitFor("Go to checkout")
        compose.onNodeWithText("Go to checkout").performClick()
        assertEquals(501, started(again)!!.getIntExtra("adId", 0))

        compose.onNodeWithText("Buy without delivery").performClick()
        compose.onNodeWithText("See the place:", substring = true).performClick()
        assertEquals(MapActivity::class.java.name, started(again)!!.component?.className)
    }
}
