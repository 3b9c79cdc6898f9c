/*
 * Each test launches TransactionListActivity with an intent from Actions and drains the main
 * looper. It then hands the activity, its single TransactionListFragment and that fragment's
 * binding to a check that runs on the main thread. The orders tests push their own PagingData into
 * the list's adapter, so their rows come from a fixture rather than a load; the purchases test
 * relies on the first load failing. Rows exist only after the RecyclerView is measured and laid
 * out, and dialogs are looked up in the activity's fragment manager.
 */
package pl.velvolin.features.safedeal.ui.transaction.list

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.databinding.DataBindingUtil
import androidx.paging.LoadState
import androidx.paging.LoadStates
import androidx.paging.PagingData
import java.time.Duration
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.norravia.actions.Actions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.norravia.cee.databinding.DialogSafedealRejectBinding
import pl.norravia.cee.databinding.FragmentTransactionListBinding
import pl.norravia.cee.databinding.ItemSafedealCardviewBinding
import pl.velvolin.application.TablicaApplication
import pl.velvolin.features.safedeal.domain.model.Transaction
import pl.velvolin.features.safedeal.transaction
import pl.velvolin.features.safedeal.ui.dialog.transaction.RejectTransactionDialog
import pl.velvolin.features.safedeal.ui.error.DeliveryErrorDialog
import pl.velvolin.features.safedeal.ui.transaction.list.adapter.TransactionListAdapter
import pl.velvolin.start.AppStartRunner

/** The buyer's purchases and the seller's orders in the program's graph; their data-binding layouts inflate through the app's mappers. */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class)
class TransactionListActivityTest {

    /**
     * A getter, so each use reads the application context again.
     */
    private val context get() = ApplicationProvider.getApplicationContext<TablicaApplication>()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun open(intent: Intent, check: (TransactionListActivity, TransactionListFragment, FragmentTransactionListBinding) -> Unit) {
        ActivityScenario.launch<TransactionListActivity>(intent).use { scenario ->
            idle()
            scenario.onActivity { activity ->
                val fragment = activity.supportFragmentManager.fragments.filterIsInstance<TransactionListFragment>().single()
                // requireNotNull fails if the fragment's root view carries no data binding.
                check(activity, fragment, requireNotNull(DataBindingUtil.getBinding(fragment.requireView())))
            }
        }
    }

    @Test
    fun `the purchases list opens by its action, reports a failed load, and its chips pick the status filter`() =
        open(Actions.buyerTransactionListOpen(context)) { activity, _, binding ->
            assertEquals("Bought", activity.title.toString())
            // The buyer action's user type reaches the view model as BUYER.
            assertEquals("BUYER", binding.viewModel?.userType?.name)
            assertTrue(binding.all.isChecked)
            // Signed out (and offline) the first page can't load: the error dialog says so, the spinner is gone.
            assertTrue(activity.supportFragmentManager.fragments.any { it is DeliveryErrorDialog })
            assertEquals(View.GONE, binding.loadingWithCircle.loadIndicator.visibility)

            // The tap sets the view model's status filter to waiting and leaves only that chip
            // checked.
            binding.waiting.performClick()
            idle()
            assertEquals(Transaction.StatusShort.waiting, binding.viewModel?.status?.value)
            assertTrue(binding.waiting.isChecked)
            assertTrue(!binding.all.isChecked)
        }

    @Test
    fun `the orders list shows a seller's card with its actions, and reject opens the reject dialog`() =
        open(Actions.sellerTransactionListOpen(context)) { activity, fragment, binding ->
            val adapter = binding.transactionList.adapter as TransactionListAdapter
            // The data is submitted against the fragment's view lifecycle. The fixture is t1,
            // titled Bike, with a fourteen-digit cheque number.
            adapter.submitData(fragment.viewLifecycleOwner.lifecycle, PagingData.from(listOf(transaction(cheque = "20450000111222"))))
            idle()
            // Measuring and laying out make the RecyclerView attach its row, so getChildAt(0) is
            // the first row.
            binding.transactionList.measure(0, 0)
            binding.transactionList.layout(0, 0, 1080, 1920)
            idle()

            val card = requireNotNull(DataBindingUtil.getBinding<ItemSafedealCardviewBinding>(binding.transactionList.getChildAt(0)))
            assertEquals("Bike", card.title.text.toString())
            // The fourteen digits show as a group of two followed by three groups of four.
            assertEquals("20 4500 0011 1222", card.deliveryTrackingNumber.text.toString())
            assertEquals(View.VISIBLE, card.acceptButton.visibility)
            assertEquals("Reject", card.rejectButton.text.toString())

            card.rejectButton.performClick()
            // The tap only adds the dialog fragment; running the transactions and then the looper
            // makes it appear.
            activity.supportFragmentManager.executePendingTransactions()
            idle()
            val dialog = activity.supportFragmentManager.fragments.filterIsInstance<RejectTransactionDialog>().single()
            val content = requireNotNull(dialog.dialog?.findViewById<View>(pl.tablica.R.id.handle)).parent as ViewGroup
            val reject = requireNotNull(DataBindingUtil.getBinding<DialogSafedealRejectBinding>(content))
            assertEquals("Why do you reject the order?", reject.title.text.toString())
            assertEquals("t1", reject.viewModel?.transaction?.id)

            reject.close.performClick()
            idle()
            assertTrue(activity.supportFragmentManager.fragments.none { it is RejectTransactionDialog })
        }

    @Test
    fun `an empty orders list shows the seller's empty view, whose more-info button opens the seller's landing page`() =
        open(Actions.sellerTransactionListOpen(context)) { activity, fragment, binding ->
            (binding.transactionList.adapter as TransactionListAdapter)
                .submitData(
                    fragment.viewLifecycleOwner.lifecycle,
                    // An empty last page: nothing more to load.
                    PagingData.from(emptyList(), LoadStates(LoadState.NotLoading(false), LoadState.NotLoading(true), LoadState.NotLoading(true))),
                )
            // idleFor moves the looper clock on by 100 ms and runs whatever falls due in that
            // span, not just the tasks due now.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            assertTrue(binding.viewModel?.state?.value?.isSuccessEmpty() == true)

            assertEquals(View.VISIBLE, binding.empty.contentEmpty.visibility)
            assertEquals(View.VISIBLE, binding.empty.sellerTitle.visibility)
            // The empty view has one title per role, and on the seller list only the seller's
            // title shows.
            assertEquals(View.GONE, binding.empty.buyerTitle.visibility)

            // single fails unless the empty view holds exactly one More info button.
            buttons(binding.empty.root).single { it.text == "More info" }.performClick()
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, started.action)
            // The button opens the seller's help page for viewing outside the app.
            assertEquals("https://help.example.com/delivery/seller", started.dataString)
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
