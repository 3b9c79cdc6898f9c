/*
 * Robolectric tests of the profile menu's payments items. A click handler from the Hilt graph
 * handles a menu item, and the started intent is checked to resolve to the expected activity. That
 * activity is then built from the intent, and its Compose content is checked against data served
 * by a local HTTPS proxy that answers from StandInServer. The proxy starts once for the class and
 * closes after all tests, and each test ends by idling the main looper.
 */
package com.syletia.olx.monetization.presentation

import android.content.Intent
import android.os.Looper
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.norravia.delivery.returns.LocalHttpsProxy
import com.norravia.myolx.impl.domain.model.PaymentsMenuItemType
import com.norravia.myolx.impl.domain.model.PaymentsMyOlxMenuContentItem
import com.norravia.myolx.impl.ui.MyOlxViewModel
import com.norravia.myolx.impl.ui.content.ClickHandlerProvider
import com.norravia.myolx.impl.ui.handler.ProfileMenuClickHandler
import com.norravia.sellerreputation.badges.ui.BadgeAchievedActivity
import com.norravia.testing.extensions.waitForText
import com.syletia.olx.monetization.presentation.invoices.InvoicesActivity
import com.syletia.olx.monetization.presentation.paymentshistory.PaymentsHistoryActivity
import dagger.hilt.android.EntryPointAccessors
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.AppStartRunner
import stubs.server.StandInServer

/**
 * My OLX's payments items as the program opens them: the payments history item starts the payments history, whose
 * view model pages the monetization service's `users/me/payments`, and the invoices item the invoices, paged from
 * `invoicing/invoiceslist`; the stand-in server answers both, given the user's payments (a card top-up and a feature
 * paid from the wallet) and an invoice. A payment or an invoice tied to an ad opens that ad.
 */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class, qualifiers = "w411dp-h891dp")
class PaymentsMenuGraphTest {

    /**
     * An empty rule: activities come from Robolectric.buildActivity, and the rule only finds and
     * clicks their Compose nodes.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()

    companion object {
        // Shared by both tests; lateinit because it is created in startServer.
        private lateinit var server: LocalHttpsProxy

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Payment 9001 is paid from the wallet and tied to ad 501, and payment 9000 is a card
            // top-up with no ad. The one invoice's details point at session 9001 and ad 501. The
            // proxy's handler is StandInServer's answer function.
            server = LocalHttpsProxy(null, StandInServer(given = """{"payments": [
                {"id": 9001, "title": "Highlight for 7 days", "amounts": [{"value": -14.99, "unit": "PLN"}], "provider": "wallet",
                 "date": "2026-12-01T10:15:00+01:00", "valid_to": "2026-12-08T10:15:00+01:00", "ad": {"id": "501", "title": "Road bike, aluminium frame"}},
                {"id": 9000, "title": "Wallet top up", "amounts": [{"value": 50.0, "unit": "PLN"}], "provider": "card", "date": "2026-11-28T18:40:00+01:00"}],
                "invoices": [{"created_at": "01.12.2026", "due_date": "15.12.2026", "clearing_date": "02.12.2026",
                 "financial_invoice_number": "FV/2026/12/0001", "gross_summary_human": "14,99 zł", "download_url": "https://www.olx.pl/invoices/FV-2026-12-0001.pdf",
                 "details": {"session_id": "9001", "payment": "Highlight for 7 days", "ad_id": "501", "ad_title": "Road bike, aluminium frame"}}]}""")::answer)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.close()
    }

    @After
    fun idle() {
        // Runs whatever the test left posted on the main looper before the next test.
        ShadowLooper.idleMainLooper()
    }

    /** The intent that My OLX's payments item of [type] starts, checked to resolve to [screen]. */
    private fun clickPaymentsItem(type: PaymentsMenuItemType, screen: Class<*>): Intent {
        // The host activity only gives the handler a context and a view model owner.
        val host = Robolectric.buildActivity(BadgeAchievedActivity::class.java).setup().get()
        val tracker = ViewModelProvider(host)[MyOlxViewModel::class.java].tracker
        // The factory wraps a ProfileMenuClickHandler built with NoProfileScreen and the view
        // model's tracker.
        val handler = EntryPointAccessors.fromApplication(application, ClickHandlerProvider::class.java)
            .clickHandlerFactory.create(ProfileMenuClickHandler(NoProfileScreen, tracker))
        // The item carries a title of 0 and the type under test; the trailing lambda does nothing.
        handler.handleMenuClick(host, PaymentsMyOlxMenuContentItem(title = 0, itemType = type)) { }
        shadowOf(Looper.getMainLooper()).idle()
        // The started activity is read from the application's shadow; checkNotNull fails the test
        // if nothing was started.
        val intent = checkNotNull(shadowOf(application).nextStartedActivity)
        // Resolving through the package manager checks the target whether or not the intent names
        // its class.
        assertEquals(screen.name, application.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)
        return intent
    }

    /** Clicks [adTitle] on [activity]'s screen and checks that it opens the ad [adId]. */
    private fun assertAdOpens(activity: android.app.Activity, adTitle: String, adId: String) {
        compose.onNodeWithText(adTitle).performClick()
        compose.waitForIdle()
        shadowOf(Looper.getMainLooper()).idle()
        // The ad opens from the screen's activity, as an intent with the SingleAdActivity.open
        // action and adId as a string extra.
        val ad = checkNotNull(shadowOf(activity).nextStartedActivity)
        assertEquals("pl.velvolin.activities.SingleAdActivity.open", ad.action)
        assertEquals(adId, ad.getStringExtra("adId"))
    }

    @Test
    fun `the payments history item opens the user's payments, and a payment for an ad opens that ad`() {
        val intent = clickPaymentsItem(PaymentsMenuItemType.PAYMENTS_HISTORY, PaymentsHistoryActivity::class.java)
        val activity = Robolectric.buildActivity(PaymentsHistoryActivity::class.java, intent).setup().get()
        // Waits until the top-up's title appears, shown upper-cased, which means the paged
        // payments have loaded.
        compose.waitForText("WALLET TOP UP")
        assertAdOpens(activity, "Road bike, aluminium frame", "501")
    }

    @Test
    fun `the invoices item opens the user's invoices, and an invoice's ad opens that ad`() {
        val intent = clickPaymentsItem(PaymentsMenuItemType.PAYMENTS_INVOICES, InvoicesActivity::class.java)
        val activity = Robolectric.buildActivity(InvoicesActivity::class.java, intent).setup().get()
        compose.waitForText("FV/2026/12/0001")
        // The invoice's session_id 9001 is shown as its payment id.
        compose.onNodeWithText("Payment ID: 9001").assertExists()
        assertAdOpens(activity, "Road bike, aluminium frame", "501")
    }

    /** The profile item's launcher: the payments item never uses it. */
    private object NoProfileScreen : ActivityResultLauncher<Unit>() {
        /**
         * launch and unregister do nothing; reading contract throws.
         */
        override fun launch(input: Unit, options: ActivityOptionsCompat?) = Unit
        override fun unregister() = Unit
        override val contract: ActivityResultContract<Unit, *>
            get() = error("not used")
    }
}
