/*
 * Drives the seller's completed-order screen through its real start path. A plain host activity
 * calls the screen's starter, and the intent that call records is launched in a scenario. The
 * binding is checked once the main looper is drained, and then the done tap is judged by the next
 * intent the activity records.
 */
package pl.velvolin.features.safedeal.ui.seller.completed

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ActivityScenario
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.velvolin.application.TablicaApplication
import pl.velvolin.features.safedeal.domain.model.CardModel
import pl.velvolin.features.safedeal.transaction
import pl.velvolin.start.AppStartRunner

/** The seller's "order accepted" screen in the program's graph: its data-binding layout inflates through the app's mappers. */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class)
class TransactionCompletedActivityTest {

    @Test
    fun `an accepted order shows the payout card, and done leads back to the seller's transaction list`() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The host doesn't really start anything: Robolectric records the intent, and the next
        // step reads it back with nextStartedActivity.
        TransactionCompletedActivity.startActivity(host, transaction(), CardModel(id = "card1", masked = "41111111"))

        ActivityScenario.launch<TransactionCompletedActivity>(shadowOf(host).nextStartedActivity).use { scenario ->
            shadowOf(Looper.getMainLooper()).idle()
            scenario.onActivity { activity ->
                val binding = activity.binding
                // Data binding needs a lifecycle owner before its LiveData expressions can refresh
                // the views, and here it must be the activity itself.
                assertSame(activity, binding.lifecycleOwner)
                // The masked value 41111111 must show as its first four digits, two dotted groups
                // and its last four digits.
                assertEquals("4111 •••• •••• 1111", binding.card.text.toString())

                binding.doneBtn.performClick()
                val next = shadowOf(activity).nextStartedActivity
                assertEquals("pl.velvolin.features.safedeal.ui.transaction.list.TransactionListActivity.open", next.action)
                assertEquals("seller", next.getStringExtra("user_type"))
                // Masking with and checks only the clear-top bit, so any other flags the intent
                // carries don't affect the assertion.
                assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
        }
    }
}
