/*
 * Builds the sold-item screen's intent with PendingTransactionActivity.buildIntent, launches it,
 * and reads the screen's texts and binding after draining the main looper. Confirming is checked
 * through the intent the activity records: it must name TransactionDetailsActivity, it must
 * resolve through the package manager, and the sold-item screen must be finishing. A file-level
 * texts function gathers every text the screen shows.
 */
package pl.velvolin.features.safedeal.ui.transaction.pendingtransaction

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.norravia.cee.databinding.ActivityPendingTransactionBinding
import pl.velvolin.application.TablicaApplication
import pl.velvolin.features.safedeal.transaction
import pl.velvolin.features.safedeal.ui.transaction.details.TransactionDetailsActivity
import pl.velvolin.start.AppStartRunner

/** The seller's "item sold" screen in the program's graph: its data-binding layout inflates through the app's mappers. */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class)
class PendingTransactionActivityTest {

    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()

    @Test
    fun `a sold item shows the buyer's purchase and confirming it opens the transaction details`() {
        val intent = PendingTransactionActivity.buildIntent(application, transaction())
        ActivityScenario.launch<PendingTransactionActivity>(intent).use { scenario ->
            shadowOf(Looper.getMainLooper()).idle()
            scenario.onActivity { activity ->
                val content = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
                val binding = requireNotNull(DataBindingUtil.getBinding<ActivityPendingTransactionBinding>(content))
                val texts = texts(content)
                // The fixture's title, Bike, appears inside the sold message.
                assertTrue(texts.toString(), "Someone bought Bike with delivery" in texts)
                // Only the start of the payout line is checked.
                assertTrue(texts.toString(), texts.any { it.startsWith("You will receive") })

                binding.confirmBtn.performClick()
                val next = shadowOf(activity).nextStartedActivity
                assertEquals(TransactionDetailsActivity::class.java.name, next.component?.className)
                // Resolving through the package manager also requires the details activity to be
                // declared in the manifest, not just named in the intent.
                assertEquals(
                    TransactionDetailsActivity::class.java.name,
                    application.packageManager.resolveActivity(next, 0)?.activityInfo?.name,
                )
                // Confirming also closes the sold-item screen.
                assertTrue(activity.isFinishing)
            }
        }
    }
}

/** The texts that [view] and its descendants show, in layout order. */
private fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}
