/*
 * Opens the purchase success page directly with a given session under AppStartRunner, for a card
 * purchase and for a cash-on-delivery parcel-locker purchase. It checks which sections are
 * visible, the delivery text, and where the page's buttons lead. open launches the page from a
 * bare host activity, idles the main looper so the page settles, and hands the activity to the
 * checks. Each check reads the next started intent from Robolectric and expects the page to be
 * finishing.
 */
package pl.velvolin.features.safedeal.ui.buyer.purchasecompleted

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import com.norravia.common.data.openapi.Ad
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.tablica.R
import pl.velvolin.application.TablicaApplication
import pl.velvolin.features.safedeal.deliveryJson
import pl.velvolin.features.safedeal.domain.model.SessionModel
import pl.velvolin.features.safedeal.domain.model.Transaction
import pl.velvolin.features.safedeal.transaction
import pl.velvolin.features.safedeal.transactionJson
import pl.velvolin.features.safedeal.ui.transaction.details.TransactionDetailsActivity
import pl.velvolin.start.AppStartRunner

/** The purchase's success page as the payment screens open it, in the program's graph. */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class)
class PurchaseCompletedGraphTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The session goes in as given, while the ad is always a1 with returningBuyer false.
     */
    private fun open(session: SessionModel, check: (PurchaseCompletedActivity) -> Unit) {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        PurchaseCompletedActivity.startActivity(host, session, Ad(id = "a1", title = "Bike"), returningBuyer = false)
        ActivityScenario.launch<PurchaseCompletedActivity>(shadowOf(host).nextStartedActivity).use { scenario ->
            idle()
            scenario.onActivity(check)
        }
    }

    /**
     * Compares only the view's own visibility, so a VISIBLE view inside a hidden parent still
     * counts as shown; a missing id makes the property read throw.
     */
    private fun Activity.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun `a card purchase tells of the money held, and checking it opens the order's details in place of this page`() =
        open(SessionModel("s1", transaction(paymentMethod = "CREDIT_CARD"))) { activity ->
            assertTrue(activity.shown(R.id.moneyTransferSection))
            // A card purchase shows neither of the parcel-locker sections.
            assertTrue(!activity.shown(R.id.npAppSection) && !activity.shown(R.id.npReturnSection))
            assertTrue(activity.findViewById<TextView>(R.id.acceptDeliveryText).text.startsWith("The seller will send the item. Pick it up"))

            // Checking the purchase must carry the session transaction's id, t1, and the page's ad
            // id to the details screen.
            activity.findViewById<View>(R.id.checkPurchase).performClick()
            val details = shadowOf(activity).nextStartedActivity
            assertEquals(TransactionDetailsActivity::class.java.name, details.component?.className)
            assertEquals("t1", details.getStringExtra(TransactionDetailsActivity.KEY_TRANSACTION_ID))
            assertEquals("a1", details.getStringExtra(TransactionDetailsActivity.KEY_AD_ID))
            // The page closes itself, so the details screen takes its place.
            assertTrue(activity.isFinishing)
        }

    @Test
    fun `a cash-on-delivery purchase to a parcel locker shows the locker's steps and no money section, and closing opens the home page`() {
        // Builds the locker transaction by text replacement in the helper's JSON. The match is
        // exact, spacing included, so if the helper's format differs, the string stays unchanged
        // and the transaction keeps its original shipping method.
        val locker = deliveryJson.decodeFromString(
            Transaction.serializer(),
            transactionJson(paymentMethod = "CASH_ON_DELIVERY").replace("\"shippingMethod\": \"NOVAPOSHTA\", \"paymentMethod\": \"CASH_ON_DELIVERY\", \"phone\": \"380671112233\"",
                "\"shippingMethod\": \"NP_POSHTOMAT\", \"paymentMethod\": \"CASH_ON_DELIVERY\", \"phone\": \"380671112233\""),
        )
        open(SessionModel("s1", locker)) { activity ->
            assertTrue(!activity.shown(R.id.moneyTransferSection))
            // Both locker sections appear, and the money section does not.
            assertTrue(activity.shown(R.id.npAppSection) && activity.shown(R.id.npReturnSection))
            assertTrue(activity.findViewById<TextView>(R.id.acceptDeliveryText).text.contains("parcel locker"))

            // Closing starts the home page by action, not by class.
            activity.findViewById<View>(R.id.closeBtn).performClick()
            val home = shadowOf(activity).nextStartedActivity
            // The intent names the home tab in its tab extra.
            assertEquals("com.norravia.homepage.open", home.action)
            assertEquals("home", home.getStringExtra("tab"))
            assertTrue(activity.isFinishing)
        }
    }
}
