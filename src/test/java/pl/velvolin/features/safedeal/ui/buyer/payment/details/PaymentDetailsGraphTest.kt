/*
 * Drives the buyer's payment screen end to end under Robolectric, against the server that
 * StandInServerRunner provides. payment builds the screen's inputs: a transaction read from the
 * server's data file, a payment session created through the success page's view model, and a buyer
 * with one selected card. It then launches PaymentDetailsActivity and hands it to a test block.
 * The tests click through the real views, using waitFor to poll the main looper until the server's
 * replies have changed the screen. They read which activity the screen started from Robolectric's
 * record of started intents. Each payment call launches its own activity and session.
 */
package pl.velvolin.features.safedeal.ui.buyer.payment.details

import android.app.Activity
import android.os.Looper
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import com.norravia.common.data.openapi.Ad
import java.io.File
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import com.google.android.material.chip.Chip
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.tablica.R
import pl.velvolin.application.TablicaApplication
import pl.velvolin.features.safedeal.domain.model.CardModel
import pl.velvolin.features.safedeal.domain.model.SessionModel
import pl.velvolin.features.safedeal.domain.model.Transaction
import pl.velvolin.features.safedeal.domain.model.UserModel
import pl.velvolin.features.safedeal.deliveryJson
import pl.velvolin.features.safedeal.ui.buyer.payment.CardPaymentViewModel
import pl.velvolin.features.safedeal.ui.buyer.payment.secure.LookUpSecureActivity
import pl.velvolin.features.safedeal.ui.buyer.purchasecompleted.PurchaseCompletedActivity
import pl.velvolin.start.StandInServerRunner

/**
 * The buyer's payment step as the purchase's details start it, for the data file's purchase of the signed-in buyer,
 * against the stand-in server: the buyer switches to paying on delivery, which is taken and opens the success page;
 * paying by the saved card with its code goes on to the code confirmation that the server asks for (a card payment is
 * never reported paid).
 */
@RunWith(StandInServerRunner::class)
@Config(application = TablicaApplication::class, qualifiers = "w411dp-h891dp")
class PaymentDetailsGraphTest {

    /**
     * Polls condition, running the main looper's queued tasks between tries and sleeping 20 ms so
     * that replies from other threads can arrive; after 60 seconds, check throws
     * IllegalStateException naming what was awaited.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Opens the payment step for the data file's purchase `ua-3` (by card) in a session of the payment API, and hands it to [pay]. */
    private fun payment(pay: (PaymentDetailsActivity) -> Unit) {
        // A bare, fully created Activity serves only as the context whose startActivity calls
        // Robolectric records, so each started intent can be taken from its shadow.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Reads the transactions array under delivery_ua from the data file, using a path relative
        // to the test's working directory; a missing key makes getValue throw.
        val transactions = Json.parseToJsonElement(File("stubs/server/data.json").readText()).jsonObject
            .getValue("delivery_ua").jsonObject.getValue("transactions").jsonArray
        // single throws unless exactly one transaction's JSON text contains the quoted id ua-3, so
        // a second matching entry in the data file breaks this step.
        val transaction = deliveryJson.decodeFromJsonElement(Transaction.serializer(), transactions.single { "\"ua-3\"" in it.toString() })
        // the payment API's session, as the purchase's details get it before they open the payment step
        PurchaseCompletedActivity.startActivity(host, null, Ad(id = "a1", title = "Bike"), false)
        // nextStartedActivity removes the intent recorded on host, so the success page's start is
        // consumed here and the payment step's start below is the next one.
        val sessionId = ActivityScenario.launch<PurchaseCompletedActivity>(shadowOf(host).nextStartedActivity).use { scenario ->
            var id = ""
            // The id is copied out of onActivity because the scenario closes after use;
            // checkNotNull fails the test if the session result carries no data.
            scenario.onActivity { id = checkNotNull(ViewModelProvider(it)[CardPaymentViewModel::class.java].uaPayUseCase.createSession(3, "").data).id }
            id
        }
        // One saved card, marked selected, gives the card flow a card to pay with.
        val user = UserModel(id = "b1", cards = listOf(CardModel(id = "c1", masked = "41111111", isSelected = true)))
        // With request code 0, host only records the intent, so no result ever comes back to it.
        PaymentDetailsActivity.startActivityForResult(host, user, SessionModel(sessionId, transaction), Ad(id = "a1", title = "Bike"), false, 0)
        // The test block runs inside onActivity on the main thread, and the scenario is closed
        // when the block returns.
        ActivityScenario.launch<PaymentDetailsActivity>(shadowOf(host).nextStartedActivity).use { it.onActivity(pay) }
    }

    @Test
    fun `paying on delivery, once chosen, opens the success page, paying by card goes on to the code confirmation`() {
        payment { activity ->
            val methods = activity.findViewById<RecyclerView>(R.id.paymentMethodList)
            // Two rows are expected, and the test relies on paying on delivery being the second.
            waitFor("the payment methods") { methods.childCount == 2 }
            // The click goes to the row's inner paymentMethodItem view, not to the row itself.
            methods.getChildAt(1).findViewById<android.view.View>(R.id.paymentMethodItem).performClick()
            // The pay button's label switching to the cash-on-delivery string shows that the
            // choice has reached the summary.
            waitFor("the summary") { activity.binding.payBtn.text == activity.getString(R.string.delivery_button_pay_cod) }
            activity.binding.payBtn.performClick()
            // peekNextStartedActivity leaves the intent in place, so the next line can take it.
            waitFor("the success page") { shadowOf(activity).peekNextStartedActivity() != null }
            assertEquals(PurchaseCompletedActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        }
        // A second, fresh payment step, left on the card method it opens with.
        payment { activity ->
            waitFor("the card") { activity.findViewById<EditText>(R.id.cvvValue) != null }
            activity.findViewById<EditText>(R.id.cvvValue).setText("123")
            activity.binding.payBtn.performClick()
            // A card payment does not reach the success page; it starts LookUpSecureActivity
            // instead.
            waitFor("the code confirmation") { shadowOf(activity).peekNextStartedActivity() != null }
            assertEquals(LookUpSecureActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        }
    }

    @Test
    fun `a donation chosen is added to the purchase's total`() = payment { activity ->
        val chips = activity.binding.donationChipGroup
        // The wait also covers a non-empty total, so before holds a rendered price rather than a
        // blank.
        waitFor("the donation options") { chips.childCount == 2 && activity.binding.totalPriceValue.text.isNotEmpty() }
        val before = activity.binding.totalPriceValue.text.toString()
        chips.getChildAt(1).performClick()
        // The chips act as a single choice: checking the second one unchecks the first.
        waitFor("the donation") { (chips.getChildAt(1) as Chip).isChecked && !(chips.getChildAt(0) as Chip).isChecked }
        // Two options in order: no donation, then a donation of 20 UAH.
        assertEquals(listOf("No donation", "20 UAH"), (0 until chips.childCount).map { (chips.getChildAt(it) as Chip).text.toString() })
        // Only a change in the total is checked, not its new amount.
        assertNotEquals(before, activity.binding.totalPriceValue.text.toString())
    }
}
