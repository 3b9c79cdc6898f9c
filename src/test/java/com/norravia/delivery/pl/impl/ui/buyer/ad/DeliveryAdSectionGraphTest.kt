/*
 * Builds the ad page's delivery section with the app's DeliveryAdHelperImpl for three delivery
 * modes and runs it inside the app under StandInServerRunner. For buy-with-delivery the fragment
 * is added to a host activity, the test waits for checkout's widget to show the costs and enable
 * its button, then follows each recorded intent: the checkout activity is built from it, confirmed
 * until it starts the confirmation page, and that page is built the same way. Ask-for-delivery
 * gets a fragment whose button relabels after the request; no delivery mode gets no fragment.
 */
package com.norravia.delivery.pl.impl.ui.buyer.ad

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import com.norravia.delivery.checkout.adpage.widget.BUY_WITH_DELIVERY_BUTTON_TEST_TAG
import com.norravia.delivery.pl.ad.AdData
import com.norravia.delivery.pl.ad.DeliveryAdHelper
import com.norravia.delivery.pl.impl.ui.buyer.ad.buy.DeliveryAdFragment
import com.norravia.delivery.pl.impl.wiring.DeliveryAdHelperImpl
import com.norravia.delivery.returns.ui.overview.ReturnsOverviewHostActivity
import com.norravia.testing.extensions.waitForText
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import pl.velvolin.application.TablicaApplication
import pl.velvolin.helpers.managers.UserNameManager
import pl.velvolin.start.StandInServerRunner

/**
 * The ad page's delivery section (the fragment that DeliveryAdHelper gives for the ad's
 * delivery mode, added to a screen in the program's graph), against the stand-in server: for a buy-with-delivery ad the
 * section shows checkout's widget with the ad's costs, and its buy button opens the Polish delivery checkout
 * (CheckoutActivity) for the ad, whose confirm, with the buyer's saved address and pickup point, opens the confirmation
 * page; an ask-for-delivery ad gets the ask fragment, an ad without delivery none.
 */
@RunWith(StandInServerRunner::class)
@Config(application = TablicaApplication::class, qualifiers = "w411dp-h891dp")
class DeliveryAdSectionGraphTest {

    /**
     * An empty rule launches nothing; the tests build their own activities and the rule only finds
     * Compose nodes in whatever is on screen.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()

    /**
     * The app's own helper rather than a mock, so the fragment chosen for each delivery mode is
     * the real one.
     */
    private val helper: DeliveryAdHelper = DeliveryAdHelperImpl()

    /**
     * Only deliveryMode differs between calls; adId 501 is asserted on the checkout intent and
     * adTitle on the confirmation page.
     */
    private fun ad(deliveryMode: String?) = AdData(
        adId = 501, adUserId = "2002", adCreatedAt = "2026-12-10T09:00:00Z", offerId = "o-501",
        adTitle = "Road bike, aluminium frame", categoryId = "3", pictureUrl = null, sellerName = "Piotr",
        priceInCents = 120000, priceCurrency = "PLN", deliveryMode = deliveryMode, regionId = "2", region = "Mazowieckie",
        isBusiness = false, cityId = "17871", city = "Warsaw",
    )

    /**
     * Package of the checkout activities, which are loaded by class name through Class.forName
     * instead of being imported.
     */
    private val CHECKOUT = "com.norravia.delivery.pl.impl.ui.buyer.checkout"

    /**
     * All callbacks are empty, so only the activities the section starts are observed.
     */
    private fun section(deliveryMode: String?): Fragment? =
        helper.getDeliveryWidget(ad(deliveryMode), { _, _ -> }, { _, _, _ -> }, { _, _ -> }, {})

    @Test
    fun `a buy-with-delivery ad's buy button opens the delivery checkout for the ad, whose confirm leads to the confirmation page`() {
        // Sets a private user with id 1001 before the section is built.
        UserNameManager(application).apply { setUserType("private"); setUserId("1001") }
        val fragment = requireNotNull(section("BuyWithDelivery"))
        assertTrue(fragment is DeliveryAdFragment)
        // The theme is set on the activity before setup, so its views inflate with it.
        val host = Robolectric.buildActivity(ReturnsOverviewHostActivity::class.java).apply { get().setTheme(pl.tablica.R.style.Theme_Olx) }.setup()
        // commitNow adds the fragment synchronously, so its view exists before the Compose waits
        // start.
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        compose.waitForText("Delivery from")
        compose.onNodeWithText("Item").assertExists()
        // Waiting on the tag and isEnabled together keeps the click from landing on a button that
        // is still disabled while the costs load.
        compose.waitUntil(60_000) {
            ShadowLooper.idleMainLooper()
            compose.onAllNodes(hasTestTag(BUY_WITH_DELIVERY_BUTTON_TEST_TAG) and isEnabled()).fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNodeWithTag(BUY_WITH_DELIVERY_BUTTON_TEST_TAG).performClick()
        // Polls until some activity start is recorded, idling the main looper on each check so the
        // click's work can run.
        compose.waitUntil(60_000) { ShadowLooper.idleMainLooper(); shadowOf(application).peekNextStartedActivity() != null }

        // nextStartedActivity removes the intent from the queue, so the later peek sees only the
        // confirmation page's start.
        val intent: Intent = shadowOf(application).nextStartedActivity
        assertEquals("$CHECKOUT.CheckoutActivity", intent.component?.className)
        assertEquals(501, (intent.extras?.get("ad") as AdData).adId)

        // The buyer's saved address and pickup point fill the form, the account's contact its e-mail address; confirming
        // opens the confirmation page.
        @Suppress("UNCHECKED_CAST")
        val checkout = Robolectric.buildActivity(Class.forName("$CHECKOUT.CheckoutActivity") as Class<Activity>, intent).setup()
        val email = requireNotNull(checkout.get().findViewById<android.widget.EditText>(pl.tablica.R.id.emailInput))
        // The e-mail field fills asynchronously, so the test waits for it to be non-empty before
        // reading it.
        compose.waitUntil(60_000) { ShadowLooper.idleMainLooper(); email.text.isNotEmpty() }
        assertEquals("anna@example.com", email.text.toString())
        val confirm = requireNotNull(checkout.get().findViewById<android.widget.Button>(pl.tablica.R.id.confirmButton))
        // Confirm is clicked up to 200 times, 50 ms apart, retrying any click that starts nothing;
        // the loop stops at the first recorded start.
        for (attempt in 1..200) {
            confirm.performClick()
            ShadowLooper.idleMainLooper()
            if (shadowOf(application).peekNextStartedActivity() != null) break
            Thread.sleep(50)
        }
        // Declaring the type as a non-null Intent makes a missing start fail right here with a
        // null error.
        val confirmation: Intent = shadowOf(application).nextStartedActivity
        assertEquals("$CHECKOUT.confirmation.CheckoutConfirmationActivity", confirmation.component?.className)
        @Suppress("UNCHECKED_CAST")
        val page = Robolectric.buildActivity(Class.forName(confirmation.component!!.className) as Class<Activity>, confirmation).setup()
        // Idling lets the page's binding run before its label is read.
        ShadowLooper.idleMainLooper()
        // The confirmation binding shows the ad's title in its buyer label.
        assertEquals("Road bike, aluminium frame", requireNotNull(page.get().findViewById<android.widget.TextView>(pl.tablica.R.id.buyerLabel)).text.toString())
        // Activities close in the reverse order of opening.
        page.close()
        checkout.close()
        host.close()
    }

    @Test
    fun `an ask-for-delivery ad's section asks the seller for delivery, and an ad without delivery has none`() {
        UserNameManager(application).apply { setUserType("private"); setUserId("1001") }
        // A null delivery mode yields no fragment at all.
        assertEquals(null, section(null))
        val fragment = requireNotNull(section("Ask4Delivery"))
        val host = Robolectric.buildActivity(ReturnsOverviewHostActivity::class.java).apply { get().setTheme(pl.tablica.R.style.Theme_Olx) }.setup()
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The button is a classic view in the fragment's layout, so it is found by id rather than
        // through Compose.
        val button = requireNotNull(fragment.requireView().findViewById<android.widget.Button>(com.norravia.delivery.pl.impl.R.id.requestDeliveryButton))
        assertEquals("Ask for delivery", button.text.toString())

        // The button drops taps within a second of the last; the clock starts near zero here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        button.performClick()
        // Up to 600 passes of 50 ms, about 30 seconds, for the request's answer to relabel the
        // button.
        for (attempt in 1..600) {
            if (button.text.toString() == "Delivery requested") break
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        assertEquals("Delivery requested", button.text.toString())
        host.close()
    }
}
