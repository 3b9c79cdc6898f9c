/*
 * Drives the quantity picker from the delivery button through to the payment session. The test
 * builds a themed host with an empty Fragment as the ad page. It inflates a DeliveryButton whose
 * opener shows QuantityPickerBottomSheetFragment in that fragment's child manager, taps the
 * button, and steps the Compose picker with plus and minus, checking the bounds and the total.
 * Continue must close the sheet and start PurchaseDetailsActivity. That intent is then launched
 * and continued against StandInServerRunner's server, and the session's total shows the chosen
 * quantity was carried through.
 */
package pl.velvolin.features.safedeal.ui.buyer.quantitypicker

import android.os.Looper
import android.view.View
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.Fragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.norravia.common.data.openapi.Ad
import com.norravia.common.data.openapi.parameters.AdParam
import com.norravia.delivery.returns.ui.overview.ReturnsOverviewHostActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.velvolin.application.TablicaApplication
import pl.velvolin.features.safedeal.domain.model.AdDeliveryInfo
import pl.velvolin.features.safedeal.domain.model.SessionModel
import pl.velvolin.features.safedeal.domain.model.ShippingMethods
import pl.velvolin.features.safedeal.domain.model.Transaction
import pl.velvolin.features.safedeal.ui.buyer.payment.details.PaymentDetailsActivity
import pl.velvolin.features.safedeal.ui.buyer.purchasedetails.PurchaseDetailsActivity
import pl.velvolin.features.safedeal.ui.view.DeliveryButton
import pl.velvolin.helpers.managers.UserNameManager
import pl.velvolin.start.StandInServerRunner

/**
 * The quantity picker as the ad page opens it for an ad sold by the piece: the page's delivery button, given the page's
 * opener (the sheet in the page's child fragments), opens it on a tap. It steps through the allowed quantities from the
 * smallest to the largest with the total price, and hands the chosen quantity to the purchase details, closing itself;
 * the order that those make (against the stand-in server, for the data file's offer of ad 501) is for that quantity.
 */
@RunWith(StandInServerRunner::class)
@Config(application = TablicaApplication::class, qualifiers = "w411dp-h891dp")
class QuantityPickerGraphTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Polls for up to 60 seconds, idling the main looper and sleeping 20 ms each round.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun `the delivery button's picker keeps to the allowed quantities and the order is for the chosen one`() {
        UserNameManager(ApplicationProvider.getApplicationContext()).apply { setUserType("private"); setUserId("1001"); setNumericUserId("1001") }
        // The theme is set on the activity before setup runs onCreate, so views inflated
        // afterwards resolve the theme's attributes.
        val host = Robolectric.buildActivity(ReturnsOverviewHostActivity::class.java)
            .apply { get().setTheme(pl.tablica.R.style.Theme_Olx) }.setup().get()
        val adPage = Fragment()
        // commitNow attaches the fragment at once, so its childFragmentManager can take the sheet
        // when the button is tapped.
        host.supportFragmentManager.beginTransaction().add(adPage, "ad").commitNow()
        // The ad's price parameter of 1000 UAH is what the picker's total multiplies.
        val ad = Ad(
            id = "501", title = "Road bike, aluminium frame", weight = 2,
            params = listOf(AdParam("price", "Price", "price", hashMapOf("value" to 1000, "currency" to "UAH"))),
        )
        val novaPoshta = ShippingMethods.ShippingMethod(
            active = true, shippingId = Transaction.ShippingMethod.NOVAPOSHTA, minDeliveryCost = 5000, name = "Nova Poshta", recentlyUsed = true,
        )
        // The allowed quantities are given unordered as 3, 1, 2; the picker is expected to start
        // at 1 and stop at 3.
        val adInfo = AdDeliveryInfo(
            id = "501", isOwnAd = false, product = AdDeliveryInfo.Product(100000, 2),
            buyer = AdDeliveryInfo.Buyer(blocked = false, isReturning = true),
            delivery = AdDeliveryInfo.Delivery(listOf(3, 1, 2), enabled = true, shipping = ShippingMethods(listOf(novaPoshta))),
        )
        val deliveryButton = DeliveryButton(host)
        // The lambda is the opener the button calls on a tap; it shows the sheet in the ad page's
        // child fragments.
        deliveryButton.inflate(ad, adInfo) {
            QuantityPickerBottomSheetFragment.newInstance(ad, adInfo).show(adPage.childFragmentManager, null)
        }
        deliveryButton.findViewById<View>(pl.norravia.cee.R.id.deliveryButton).performClick()
        // Lets the sheet's show transaction run before the Compose content is queried.
        shadowOf(Looper.getMainLooper()).idle()

        compose.onNodeWithText("1").assertExists()
        // At the smallest quantity, the minus button is disabled.
        compose.onNodeWithText("-").assertIsNotEnabled()
        // Total 1,000 is one piece at 1000, matched as a substring of the label.
        compose.onNodeWithText("Total: 1,000", substring = true).assertExists()
        // Two presses step the quantity from 1 to 2 to 3.
        compose.onNodeWithText("+").performClick()
        compose.onNodeWithText("+").performClick()
        compose.onNodeWithText("3").assertExists()
        // At 3, the largest allowed, plus is disabled and minus is enabled again; the total
        // becomes 3 times 1000.
        compose.onNodeWithText("+").assertIsNotEnabled()
        compose.onNodeWithText("-").assertIsEnabled()
        compose.onNodeWithText("Total: 3,000", substring = true).assertExists()

        compose.onNodeWithText("Continue").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The sheet has removed itself from the ad page's child fragments.
        assertNull(adPage.childFragmentManager.fragments.firstOrNull { it is QuantityPickerBottomSheetFragment })
        // The purchase details start is recorded on the host activity, the context the sheet was
        // shown in.
        val purchase = shadowOf(host).nextStartedActivity
        assertEquals(PurchaseDetailsActivity::class.java.name, purchase.component?.className)
        // The same compose rule now finds the purchase form's content; Office 7 comes from the
        // buyer's saved data on the server.
        ActivityScenario.launch<PurchaseDetailsActivity>(purchase).use { scenario ->
            waitFor("the saved office") { compose.onAllNodesWithText("Office 7").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Continue").performClick()
            scenario.onActivity { activity ->
                waitFor("the payment step") { shadowOf(activity).peekNextStartedActivity() != null }
                val session = checkNotNull(shadowOf(activity).nextStartedActivity.getParcelableExtra<SessionModel>(PaymentDetailsActivity.EXTRA_SESSION))
                // Three pieces at the product's 100000, plus the carrier's 5000, give 305000.
                assertEquals(3 * 100000 + 5000, session.transaction.cost.total)
            }
        }
    }
}
