/*
 * Each test starts the details screen the way the seller's screens do. A plain host activity calls
 * TransactionDetailsActivity.startActivity, the recorded intent is launched in a scenario, and the
 * checks run once the main looper is drained. The screen's binding is read from the first child of
 * its content view. Dialogs are found in the activity's fragment manager, and their bindings
 * through the parent of a known view. texts and buttons walk the view tree, so a label can be
 * found wherever it sits.
 */
package pl.velvolin.features.safedeal.ui.transaction.details

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ActivityScenario
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.norravia.cee.databinding.ActivityTransactionDetailsBinding
import pl.norravia.cee.databinding.DialogSafedealRejectBinding
import pl.norravia.cee.databinding.DialogSafedealSellerChangeCardBinding
import pl.velvolin.application.TablicaApplication
import pl.velvolin.features.safedeal.domain.model.CardModel
import pl.velvolin.features.safedeal.transaction
import pl.velvolin.features.safedeal.ui.dialog.transaction.RejectTransactionDialog
import pl.velvolin.start.AppStartRunner

/** The transaction details screen in the program's graph: its data-binding layouts inflate through the app's mappers. */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class)
class TransactionDetailsActivityTest {

    @Test
    fun `the details screen binds the transaction handed in, and the seller confirms a new payout card in its dialog`() {
        // The fixture has id t1 and title Bike, which the assertions below look for.
        val transaction = transaction()
        // The seller's screens start it from an activity.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        TransactionDetailsActivity.startActivity(host, transaction)
        // Robolectric records the start instead of performing it, and this recorded intent is what
        // the scenario launches.
        val intent = shadowOf(host).nextStartedActivity

        ActivityScenario.launch<TransactionDetailsActivity>(intent).use { scenario ->
            shadowOf(Looper.getMainLooper()).idle()
            scenario.onActivity { activity ->
                val binding = requireNotNull(DataBindingUtil.getBinding<ActivityTransactionDetailsBinding>(activity.contentView.getChildAt(0)))
                assertNotNull(binding.viewModel)
                assertEquals("t1", binding.viewModel?.transaction?.value?.id)
                // The full list of texts is the failure message, so a miss shows what the screen
                // did display.
                assertTrue(texts(binding.root).toString(), "Bike" in texts(binding.root))

                // The dialog is built directly, so its layout and confirm path are tested on their
                // own.
                val dialog = ChangeSellerCardDialog.newInstance(CardModel(id = "c2", masked = "41111111"))
                dialog.show(activity.supportFragmentManager, null)
                // Runs the show transaction and then any posted work, so the dialog's views exist
                // before they are searched.
                activity.supportFragmentManager.executePendingTransactions()
                shadowOf(Looper.getMainLooper()).idle()
                val content = requireNotNull(dialog.dialog?.findViewById<View>(pl.tablica.R.id.changeCardTitle)).parent as ViewGroup
                assertNotNull(DataBindingUtil.getBinding<DialogSafedealSellerChangeCardBinding>(content))
                // The masked value 41111111 must appear as four digits, two dotted groups and four
                // digits.
                assertTrue(texts(content).toString(), "4111 •••• •••• 1111" in texts(content))

                buttons(content).first { it.text == "Confirm" }.performClick()
                shadowOf(Looper.getMainLooper()).idle()
                // Confirm removes the dialog but leaves the details screen running.
                assertNull(activity.supportFragmentManager.fragments.firstOrNull { it is ChangeSellerCardDialog })
                assertFalse(activity.isFinishing)
            }
        }
    }

    @Test
    fun `the seller's reject button opens the reject dialog, which asks why and closes on close`() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        TransactionDetailsActivity.startActivity(host, transaction())

        ActivityScenario.launch<TransactionDetailsActivity>(shadowOf(host).nextStartedActivity).use { scenario ->
            shadowOf(Looper.getMainLooper()).idle()
            scenario.onActivity { activity ->
                val binding = requireNotNull(DataBindingUtil.getBinding<ActivityTransactionDetailsBinding>(activity.contentView.getChildAt(0)))
                // The tap only adds the dialog fragment. The next two calls run that transaction
                // and the looper so the dialog exists.
                binding.rejectButton.performClick()
                activity.supportFragmentManager.executePendingTransactions()
                shadowOf(Looper.getMainLooper()).idle()

                val dialog = activity.supportFragmentManager.fragments.filterIsInstance<RejectTransactionDialog>().single()
                val content = requireNotNull(dialog.dialog?.findViewById<View>(pl.tablica.R.id.handle)).parent as ViewGroup
                val reject = requireNotNull(DataBindingUtil.getBinding<DialogSafedealRejectBinding>(content))
                // Signed out, the screen takes the user for the seller.
                assertEquals("Why do you reject the order?", reject.title.text.toString())
                // The dialog's view model holds the same transaction the screen was started with.
                assertEquals("t1", reject.viewModel?.transaction?.id)

                reject.close.performClick()
                shadowOf(Looper.getMainLooper()).idle()
                assertTrue(activity.supportFragmentManager.fragments.none { it is RejectTransactionDialog })
            }
        }
    }

    /**
     * Lists texts depth-first in child order. Button labels are included, since Button is a
     * TextView.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Lists the Buttons under view depth-first. A Button is returned without searching inside it.
     */
    private fun buttons(view: View): List<Button> = when (view) {
        is Button -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { buttons(view.getChildAt(it)) }
        else -> emptyList()
    }
}
