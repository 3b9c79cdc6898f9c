/*
 * Follows a wallet top-up from My OLX to the payment status page against one LocalHttpsProxy,
 * started once for the class and backed by a StandInServer given a wallet summary. The first test
 * obtains the menu click handler through a Hilt entry point, clicks the wallet item and resolves
 * the intent it starts. It then builds each screen in turn from the intent started by the one
 * before: wallet, top up, pay, and the status page opened by a deep link built from the redirect's
 * transaction id. The second test starts PayActivity directly with one top-up product. waitUntil
 * moves the main looper's clock forward so delayed work and server answers are handled.
 */
package com.syletia.olx.monetization.presentation.wallet

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.isVisible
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
import com.syletia.olx.monetization.R
import com.syletia.olx.monetization.databinding.PayFragmentBinding
import com.syletia.olx.monetization.databinding.ProviderItemBinding
import com.syletia.olx.monetization.databinding.TopUpFragmentBinding
import com.syletia.olx.monetization.databinding.TransactionStatusActivityBinding
import com.syletia.olx.monetization.presentation.confirmation.TransactionStatusActivity
import com.syletia.olx.monetization.presentation.pricings.PayActivity
import com.syletia.olx.monetization.presentation.topup.TopUpActivity
import dagger.hilt.android.EntryPointAccessors
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.AppStartRunner
import stubs.server.StandInServer

/**
 * The wallet as My OLX opens it: its balance (given to the stand-in server: 150) from the monetization service's
 * `users/me/wallet/summary`; its top up
 * lists the amounts (`topupaccount-list`), an amount opens the pay screen priced for it (`pricing`), and paying hands
 * the transaction to the payment provider, whose stand-in leaves it unpaid: the status page that the provider's return
 * opens says so.
 */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class, qualifiers = "w411dp-h891dp")
class WalletGraphTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()

    companion object {
        private lateinit var server: LocalHttpsProxy

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // The wallet's total value of 150.0 is what the first test expects to read back as
            // "150,00".
            server = LocalHttpsProxy(null, StandInServer(given = """{"wallet": {"summary": {"isPostPaidUser": false,
                "total": {"value": 150.0, "unit": "PLN"}, "wallet": {"value": 120.0, "unit": "PLN", "details": [{"value": 120.0, "expiration": "2027-06-30"}]},
                "bonus": {"value": 30.0, "unit": "pts", "details": [{"value": 30.0, "expiration": "2027-01-31"}]},
                "refund": {"value": 0.0, "unit": "PLN", "details": []}}}}""")::answer)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.close()
    }

    /** Runs the main looper, its clock too, while the server's answers come, until [condition] holds. */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // idleFor moves the looper's clock forward 50 ms each round, so delayed posts run as
            // well as immediate ones; the 20-second deadline set above ends the loop.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    @Test
    fun `the wallet shows its balance, a top up leads to the pay screen and the payment stays unpaid`() {
        // This built activity only serves as the host for the click handler and for the
        // MyOlxViewModel that supplies the tracker.
        val host = Robolectric.buildActivity(BadgeAchievedActivity::class.java).setup().get()
        val tracker = ViewModelProvider(host)[MyOlxViewModel::class.java].tracker
        // The factory comes from the application's Hilt graph and wraps a ProfileMenuClickHandler.
        // The wallet item is then clicked with a zero title and a no-op callback.
        EntryPointAccessors.fromApplication(application, ClickHandlerProvider::class.java)
            .clickHandlerFactory.create(ProfileMenuClickHandler(NoProfileScreen, tracker))
            .handleMenuClick(host, PaymentsMyOlxMenuContentItem(title = 0, itemType = PaymentsMenuItemType.PAYMENTS_WALLET)) { }
        shadowOf(Looper.getMainLooper()).idle()
        // The wallet intent is read from the application's shadow, and the idle above lets the
        // start be recorded first.
        val walletIntent = checkNotNull(shadowOf(application).nextStartedActivity)
        assertEquals(WalletActivity::class.java.name, application.packageManager.resolveActivity(walletIntent, 0)?.activityInfo?.name)

        val wallet = Robolectric.buildActivity(WalletActivity::class.java, walletIntent).setup().get()
        compose.waitForText("Top up")
        // The given total of 150.0 is shown with a decimal comma; a substring match allows for the
        // currency around it.
        compose.onNodeWithText("150,00", substring = true).assertExists()
        compose.onNodeWithText("Top up").performClick()
        // Lets the click's effects settle before the started activity is read.
        compose.waitForIdle()
        val topUpIntent = checkNotNull(shadowOf(wallet).nextStartedActivity)
        assertEquals(TopUpActivity::class.java.name, topUpIntent.component?.className)

        val topUp = Robolectric.buildActivity(TopUpActivity::class.java, topUpIntent).setup().get()
        val amounts = TopUpFragmentBinding.bind(topUp.supportFragmentManager.findFragmentById(R.id.content)!!.requireView())
        // The amounts come from topupaccount-list; the test waits for both the visible content and
        // exactly two rows.
        waitUntil { amounts.contentContainer.isVisible && amounts.topUpList.childCount == 2 }
        amounts.topUpList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The amount's pay screen replaces the content fragment, so the test waits until that
        // fragment's view has a submitButton.
        waitUntil { topUp.supportFragmentManager.findFragmentById(R.id.content)?.view?.findViewById<View>(R.id.submitButton) != null }

        val pay = PayFragmentBinding.bind(topUp.supportFragmentManager.findFragmentById(R.id.content)!!.requireView())
        waitUntil { pay.contentContainer.isVisible }
        // The first amount is priced at 50,00 zł, the same price the second test gets for
        // topupaccount_50.
        assertEquals("Pay 50,00 zł", pay.submitButton.text.toString())
        // The first provider row must be the payment card and already selected, so submitting
        // needs no extra choice.
        val card = ProviderItemBinding.bind(pay.pickPaymentMethodContainer.getChildAt(0))
        assertEquals("Payment card", card.providerName.text.toString())
        assertTrue(card.providerItem.isSelected)
        pay.submitButton.performClick()
        var redirect: Intent? = null
        waitUntil { shadowOf(topUp).nextStartedActivity?.also { redirect = it } != null }
        // The transaction id is the path segment right after "transaction" in the redirect's URI.
        val transactionId = Uri.parse(redirect!!.dataString).pathSegments.let { it[it.indexOf("transaction") + 1] }

        // Builds the provider's return link by hand with that id; the resolve check confirms the
        // manifest routes it to TransactionStatusActivity.
        val providerReturn = Intent(Intent.ACTION_VIEW, Uri.parse("olxpl://payment-callback/?transaction_id=$transactionId&discount_visible=false"))
        assertEquals(TransactionStatusActivity::class.java.name, application.packageManager.resolveActivity(providerReturn, 0)?.activityInfo?.name)
        val status = Robolectric.buildActivity(TransactionStatusActivity::class.java, providerReturn).setup().get()
        val page = TransactionStatusActivityBinding.bind(status.findViewById(R.id.container))
        waitUntil { page.content.isVisible }
        // The server leaves the transaction unpaid, so the page shows the not-completed title and
        // a retry button.
        assertEquals("Payment not completed", page.payOfflineTitle.text.toString())
        assertEquals("Try again", page.primaryCta.text.toString())
    }

    @Test
    fun `the pay screen started without an ad shows the price of the top up it is given`() {
        val host = Robolectric.buildActivity(BadgeAchievedActivity::class.java).setup().get()
        // Only a product list is given, with no ad id.
        PayActivity.startPayActivity(host, listOf("topupaccount_50"))
        val payIntent = checkNotNull(shadowOf(host).nextStartedActivity)
        val payScreen = Robolectric.buildActivity(PayActivity::class.java, payIntent).setup().get()
        val pay = PayFragmentBinding.bind(payScreen.supportFragmentManager.findFragmentById(R.id.content)!!.requireView())
        waitUntil { pay.contentContainer.isVisible }
        assertEquals("Pay 50,00 zł", pay.submitButton.text.toString())
    }

    /** The profile item's launcher: the wallet item never uses it. */
    private object NoProfileScreen : ActivityResultLauncher<Unit>() {
        /**
         * The launcher does nothing when called; reading contract throws instead.
         */
        override fun launch(input: Unit, options: ActivityOptionsCompat?) = Unit
        override fun unregister() = Unit
        override val contract: ActivityResultContract<Unit, *>
            get() = error("not used")
    }
}
