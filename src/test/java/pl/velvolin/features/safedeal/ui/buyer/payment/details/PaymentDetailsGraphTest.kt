package pl.velvolin.features.safedeal.ui.buyer.payment.details

import android.app.Activity
import android.os.Looper
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import com.norravia.common.data.openapi.Ad
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.tablica.R
import pl.velvolin.application.TablicaApplication
import pl.velvolin.features.safedeal.domain.model.CardModel
import pl.velvolin.features.safedeal.domain.model.SessionModel
import pl.velvolin.features.safedeal.domain.model.UserModel
import pl.velvolin.features.safedeal.transaction
import pl.velvolin.features.safedeal.ui.buyer.payment.CardPaymentViewModel
import pl.velvolin.features.safedeal.ui.buyer.payment.secure.LookUpSecureActivity
import pl.velvolin.features.safedeal.ui.buyer.purchasecompleted.PurchaseCompletedActivity
import pl.velvolin.start.StandInServerRunner

/**
 * The buyer's payment step as the purchase's details start it, against the stand-in server: paying on delivery is
 * taken and opens the success page; paying by the saved card with its code goes on to the code confirmation that
 * the server asks for (a card payment is never reported paid).
 */
@RunWith(StandInServerRunner::class)
@Config(application = TablicaApplication::class, qualifiers = "w411dp-h891dp")
class PaymentDetailsGraphTest {

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Opens the payment step for a purchase of [paymentMethod] in a session of the payment API, and hands it to [pay]. */
    private fun payment(paymentMethod: String, pay: (PaymentDetailsActivity) -> Unit) {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val transaction = transaction(paymentMethod = paymentMethod)
        // the payment API's session, as the purchase's details get it before they open the payment step
        PurchaseCompletedActivity.startActivity(host, null, Ad(id = "a1", title = "Bike"), false)
        val sessionId = ActivityScenario.launch<PurchaseCompletedActivity>(shadowOf(host).nextStartedActivity).use { scenario ->
            var id = ""
            scenario.onActivity { id = checkNotNull(ViewModelProvider(it)[CardPaymentViewModel::class.java].uaPayUseCase.createSession(3, "").data).id }
            id
        }
        val user = UserModel(id = "b1", cards = listOf(CardModel(id = "c1", masked = "41111111", isSelected = true)))
        PaymentDetailsActivity.startActivityForResult(host, user, SessionModel(sessionId, transaction), Ad(id = "a1", title = "Bike"), false, 0)
        ActivityScenario.launch<PaymentDetailsActivity>(shadowOf(host).nextStartedActivity).use { it.onActivity(pay) }
    }

    @Test
    fun `paying on delivery opens the success page, paying by card goes on to the code confirmation`() {
        payment("CASH_ON_DELIVERY") { activity ->
            waitFor("the summary") { activity.binding.payBtn.text == activity.getString(R.string.delivery_button_pay_cod) }
            activity.binding.payBtn.performClick()
            waitFor("the success page") { shadowOf(activity).peekNextStartedActivity() != null }
            assertEquals(PurchaseCompletedActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        }
        payment("CREDIT_CARD") { activity ->
            waitFor("the card") { activity.findViewById<EditText>(R.id.cvvValue) != null }
            activity.findViewById<EditText>(R.id.cvvValue).setText("123")
            activity.binding.payBtn.performClick()
            waitFor("the code confirmation") { shadowOf(activity).peekNextStartedActivity() != null }
            assertEquals(LookUpSecureActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        }
    }
}
