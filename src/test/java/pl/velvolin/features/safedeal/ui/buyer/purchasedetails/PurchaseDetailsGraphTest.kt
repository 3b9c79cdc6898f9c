/*
 * Launches the purchase details form as the ad's delivery button would and drives its Compose UI
 * against StandInServerRunner's server. openForm signs a user in, builds the ad's delivery info
 * with one active carrier, and returns the intent that PurchaseDetailsActivity.startActivity
 * records on a host. Each test launches that intent, waits until the saved office text appears,
 * and presses Continue. It then checks either the payment step's started intent and session, or
 * the phone verification sheet. waitFor bridges the Compose rule and the network by idling the
 * main looper.
 */
package pl.velvolin.features.safedeal.ui.buyer.purchasedetails

import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.norravia.common.data.openapi.Ad
import com.norravia.phoneverification.impl.PhoneVerificationFragment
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
import pl.velvolin.helpers.managers.UserNameManager
import pl.velvolin.start.StandInServerRunner

/**
 * The buyer's purchase details as the ad's delivery button opens them, for the data file's offer of ad 501, against the
 * stand-in server: the form fills from the buyer's saved delivery data (the recently used carrier and its saved office),
 * and "Continue" makes the transaction and the payment session and goes on to the payment step.
 */
@RunWith(StandInServerRunner::class)
@Config(application = TablicaApplication::class, qualifiers = "w411dp-h891dp")
class PurchaseDetailsGraphTest {

    /**
     * An empty compose rule hosts no activity of its own; it finds the Compose content of whatever
     * activity ActivityScenario launches.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()

    /**
     * Polls for up to 60 seconds, idling the main looper and sleeping 20 ms each round, and throws
     * with the awaited thing's name on timeout.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun openForm(): android.content.Intent {
        // Signs in private user 1001, whose saved delivery data the server returns.
        UserNameManager(application).apply { setUserType("private"); setUserId("1001"); setNumericUserId("1001") }
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The only carrier, active and marked recently used; its minDeliveryCost of 5000 reappears
        // in the expected total.
        val novaPoshta = ShippingMethods.ShippingMethod(
            active = true, shippingId = Transaction.ShippingMethod.NOVAPOSHTA, minDeliveryCost = 5000, name = "Nova Poshta", recentlyUsed = true,
        )
        // Ad 501, with a product price of 100000 and a returning, unblocked buyer.
        val adInfo = AdDeliveryInfo(
            id = "501", isOwnAd = false, product = AdDeliveryInfo.Product(100000, 2), buyer = AdDeliveryInfo.Buyer(blocked = false, isReturning = true),
            delivery = AdDeliveryInfo.Delivery(emptyList(), enabled = true, shipping = ShippingMethods(listOf(novaPoshta))),
        )
        // This call only records the start on the host; the intent is returned for
        // ActivityScenario to launch.
        PurchaseDetailsActivity.startActivity(host, Ad(id = "501", title = "Road bike, aluminium frame", weight = 2), adInfo)
        // checkNotNull fails here if startActivity started nothing.
        return checkNotNull(shadowOf(host).nextStartedActivity)
    }

    @Test
    fun `the form filled from the buyer's saved data goes on to the payment step with the new transaction`() {
        ActivityScenario.launch<PurchaseDetailsActivity>(openForm()).use { scenario ->
            waitFor("the saved office") { compose.onAllNodesWithText("Office 7").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Continue").performClick()
            scenario.onActivity { activity ->
                waitFor("the payment step") { shadowOf(activity).peekNextStartedActivity() != null }
                val payment = shadowOf(activity).nextStartedActivity
                assertEquals(PaymentDetailsActivity::class.java.name, payment.component?.className)
                val session = checkNotNull(payment.getParcelableExtra<SessionModel>(PaymentDetailsActivity.EXTRA_SESSION))
                // The recipient keeps the saved office o7.
                assertEquals("o7", session.transaction.recipient.officeId)
                // 105000 is the product's 100000 plus the carrier's 5000.
                assertEquals(105000, session.transaction.cost.total)
            }
        }
    }

    @Test
    fun `a phone other than the verified one asks for the phone's verification instead of paying`() {
        ActivityScenario.launch<PurchaseDetailsActivity>(openForm()).use { scenario ->
            waitFor("the saved office") { compose.onAllNodesWithText("Office 7").fetchSemanticsNodes().isNotEmpty() }
            // The phone field holds one of two numbers, depending on the saved data, so either is
            // matched. Replacing it with a third number makes the form's phone differ from the
            // verified one.
            compose.onNode(hasSetTextAction() and (hasText("380501112233") or hasText("380671112233")))
                .performTextReplacement("380631234567")
            compose.onNodeWithText("Continue").performClick()
            scenario.onActivity { activity ->
                waitFor("the verification sheet") {
                    // The sheet is found by its fragment tag and its type.
                    activity.supportFragmentManager.findFragmentByTag("account_verification") is PhoneVerificationFragment
                }
                // No payment step was started.
                assertNull(shadowOf(activity).nextStartedActivity)
            }
        }
    }
}
