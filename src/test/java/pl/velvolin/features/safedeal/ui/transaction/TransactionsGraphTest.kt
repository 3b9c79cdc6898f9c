/*
 * The tests share one setup path. openSales signs in a private account, sends the Ukrainian
 * delivery-sales menu item through the Hilt-provided click handler, and launches the intent that
 * handler records. Each test then gets the activity, list binding and paging adapter only after
 * two rows have arrived. Replies come from background work, so later expectations go through
 * waitFor, which keeps draining the main looper. Rows are reached through card, which forces a
 * layout first, and dialogs through the binding on their content's parent view.
 */
package pl.velvolin.features.safedeal.ui.transaction

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityOptionsCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.norravia.common.enums.DeliveryType
import com.norravia.myolx.impl.domain.model.DeliveryMenuItemType
import com.norravia.myolx.impl.domain.model.DeliveryMyOlxMenuContentItem
import com.norravia.myolx.impl.ui.content.ClickHandlerProvider
import com.norravia.myolx.impl.ui.handler.ProfileMenuClickHandler
import dagger.hilt.android.EntryPointAccessors
import io.mockk.mockk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.norravia.cee.databinding.ActivityTransactionDetailsBinding
import pl.norravia.cee.databinding.DialogSafedealRejectBinding
import pl.norravia.cee.databinding.FragmentTransactionListBinding
import pl.norravia.cee.databinding.ItemSafedealCardviewBinding
import pl.velvolin.application.TablicaApplication
import pl.velvolin.features.safedeal.domain.model.CardModel
import pl.velvolin.features.safedeal.domain.model.StatusDetails
import pl.velvolin.features.safedeal.ui.dialog.transaction.RejectTransactionDialog
import pl.velvolin.features.safedeal.ui.transaction.details.ChangeSellerCardDialog
import pl.velvolin.features.safedeal.ui.transaction.details.TransactionDetailsActivity
import pl.velvolin.features.safedeal.ui.transaction.list.TransactionListActivity
import pl.velvolin.features.safedeal.ui.transaction.list.TransactionListFragment
import pl.velvolin.features.safedeal.ui.transaction.list.adapter.TransactionListAdapter
import pl.velvolin.helpers.managers.UserNameManager
import pl.velvolin.start.StandInServerRunner

/**
 * The seller's orders as the program opens them (My OLX's Ukrainian sales item) against the stand-in server, which holds
 * the account's transactions: the list shows the account's sales, a row opens its details, and a rejection with the
 * server's first reason changes the stored order, which the refreshed list shows; after a failed payout the seller
 * chooses another saved card for the sale, which its details read back.
 */
@RunWith(StandInServerRunner::class)
@Config(application = TablicaApplication::class)
class TransactionsGraphTest {

    /**
     * The running TablicaApplication, used both for the user store and for the Hilt entry point.
     */
    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()

    /**
     * Polls condition for up to 60 000 ms. Each round runs the main looper's due tasks, so results
     * posted there can land, then sleeps 20 ms so background work can progress. Past the deadline,
     * check throws IllegalStateException with "waiting for" plus what, which names the step that
     * stalled.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The sales list opened from My OLX as the signed-in account, once its rows are laid out. */
    private fun openSales(check: (TransactionListActivity, FragmentTransactionListBinding, TransactionListAdapter) -> Unit) {
        // The type and ids are stored before any screen starts, so the list loads as account 1001.
        UserNameManager(application).apply { setUserType("private"); setUserId("1001"); setNumericUserId("1001") }
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The click handler comes from the app's own Hilt graph, so the menu item opens whatever
        // screen the production wiring chooses. The launcher and the relaxed mock only satisfy the
        // constructor, and the trailing lambda does nothing.
        EntryPointAccessors.fromApplication(application, ClickHandlerProvider::class.java).clickHandlerFactory
            .create(ProfileMenuClickHandler(NoProfileScreen, mockk(relaxed = true)))
            .handleMenuClick(host, DeliveryMyOlxMenuContentItem(0, DeliveryMenuItemType.DELIVERY_SALES, deliveryType = DeliveryType.Ukraine)) { }
        // checkNotNull fails at once if the menu click started nothing, rather than launching with
        // a null intent.
        ActivityScenario.launch<TransactionListActivity>(checkNotNull(shadowOf(host).nextStartedActivity)).use { scenario ->
            scenario.onActivity { activity ->
                val fragment = activity.supportFragmentManager.fragments.filterIsInstance<TransactionListFragment>().single()
                val binding = checkNotNull(DataBindingUtil.getBinding<FragmentTransactionListBinding>(fragment.requireView()))
                val adapter = binding.transactionList.adapter as TransactionListAdapter
                // Two rows means the first page is in. The tests below rely on ua-1 at position 0
                // and ua-2 at position 1.
                waitFor("the account's sales") { adapter.itemCount == 2 }
                check(activity, binding, adapter)
            }
        }
    }

    /**
     * A RecyclerView creates view holders only during layout, so the list is measured (0 is an
     * unspecified spec) and laid out on 1080 by 1920 first. For a row that isn't laid out,
     * findViewHolderForAdapterPosition gives null, and checkNotNull then fails.
     */
    private fun FragmentTransactionListBinding.card(position: Int): ItemSafedealCardviewBinding {
        transactionList.measure(0, 0)
        transactionList.layout(0, 0, 1080, 1920)
        return checkNotNull(DataBindingUtil.getBinding(checkNotNull(transactionList.findViewHolderForAdapterPosition(position)).itemView))
    }

    @Test
    fun `My OLX's sales item lists the account's sales, and a row opens the order's details`() = openSales { activity, binding, adapter ->
        assertEquals(listOf("ua-1", "ua-2"), adapter.snapshot().items.map { it.id })
        val card = binding.card(0)
        assertEquals("Mountain bike for kids", card.title.text.toString())
        assertEquals(View.VISIBLE, card.acceptButton.visibility)

        // The tap only records an intent on the list activity; the test launches that intent
        // itself.
        card.root.performClick()
        val intent = checkNotNull(shadowOf(activity).nextStartedActivity)
        ActivityScenario.launch<TransactionDetailsActivity>(intent).use { scenario ->
            shadowOf(Looper.getMainLooper()).idle()
            scenario.onActivity { details ->
                val detailsBinding = checkNotNull(DataBindingUtil.getBinding<ActivityTransactionDetailsBinding>(details.contentView.getChildAt(0)))
                assertEquals("ua-1", detailsBinding.viewModel?.transaction?.value?.id)
                // texts gathers every TextView under the root, so the title only has to appear
                // somewhere on the screen.
                assertTrue("Mountain bike for kids" in texts(detailsBinding.root))
            }
        }
    }

    @Test
    fun `the seller rejects an order with the server's first reason, and the refreshed list shows it rejected`() = openSales { activity, binding, adapter ->
        binding.card(0).rejectButton.performClick()
        // Runs the dialog's pending fragment transaction now, so the lookup on the next line finds
        // it.
        activity.supportFragmentManager.executePendingTransactions()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<RejectTransactionDialog>().single()
        // The dialog's binding sits on its content root, which is reached as the parent of the
        // handle view.
        val content = checkNotNull(dialog.dialog?.findViewById<View>(pl.tablica.R.id.handle)).parent as ViewGroup
        val reject = checkNotNull(DataBindingUtil.getBinding<DialogSafedealRejectBinding>(content))
        // Confirm is pressed only after the reasons have loaded and the button is enabled. The
        // rejection is then expected to carry the first reason, "Sold elsewhere".
        waitFor("the seller's reasons") { reject.viewModel?.reasons?.value == listOf("Sold elsewhere", "Item damaged") && reject.confirm.isEnabled }

        reject.confirm.performClick()
        // The list reloads rather than editing the row in place, so the wait is for two rows with
        // the first one REJECTED.
        waitFor("the refreshed order") { adapter.itemCount == 2 && adapter.snapshot().items[0].status == StatusDetails.REJECTED }
        val rejected = adapter.snapshot().items[0]
        assertEquals("Sold elsewhere", rejected.rejection?.text)
        assertTrue(rejected.actions.isEmpty())
        assertTrue(activity.supportFragmentManager.fragments.none { it is RejectTransactionDialog })
        shadowOf(Looper.getMainLooper()).idle()
        // Only "not VISIBLE" is required, so both GONE and INVISIBLE pass.
        assertNotEquals(View.VISIBLE, binding.card(0).rejectButton.visibility)
    }

    @Test
    fun `after a failed payout the seller picks another saved card for the sale, and its details read it back`() = openSales { activity, binding, _ ->
        /** The details of the failed payout's sale (`ua-2`) opened from its row, once the seller's cards are in their dropdown. */
        fun openDetails(check: (TransactionDetailsActivity, Spinner) -> Unit) {
            // Position 1 is ua-2. Each call starts a fresh details screen, so the second call
            // reads the card back from the stored sale rather than from the first screen's state.
            binding.card(1).root.performClick()
            ActivityScenario.launch<TransactionDetailsActivity>(checkNotNull(shadowOf(activity).nextStartedActivity)).use { scenario ->
                scenario.onActivity { details ->
                    fun spinner() = details.supportFragmentManager.findFragmentByTag("AddCardFragment")?.view?.findViewById<Spinner>(pl.tablica.R.id.cardSpinner)
                    // Three entries means the seller's saved cards are in the dropdown.
                    waitFor("the seller's cards") { spinner()?.adapter?.count == 3 }
                    check(details, checkNotNull(spinner()))
                }
            }
        }
        openDetails { details, spinner ->
            assertEquals("s1", (spinner.selectedItem as CardModel).id)
            // Robolectric's spinner tells its listener of a selection at once, and again when laid out: the latter alone, as on a device.
            val listener = spinner.onItemSelectedListener
            spinner.onItemSelectedListener = null
            // Selects position 2 of the three entries. The restored listener then sees it on the
            // later layout pass, and the screen asks for confirmation.
            spinner.setSelection(2)
            spinner.onItemSelectedListener = listener
            waitFor("the confirmation") { details.supportFragmentManager.fragments.any { it is ChangeSellerCardDialog } }
            val dialog = details.supportFragmentManager.fragments.filterIsInstance<ChangeSellerCardDialog>().single()
            val content = checkNotNull(dialog.dialog?.findViewById<View>(pl.tablica.R.id.changeCardTitle)).parent as ViewGroup
            buttons(content).first { it.text == "Confirm" }.performClick()
            val detailsBinding = checkNotNull(DataBindingUtil.getBinding<ActivityTransactionDetailsBinding>(details.contentView.getChildAt(0)))
            // The wait keeps this screen open until the sale has moved to
            // SELLER_CARD_PAYMENT_RETRY.
            waitFor("the changed card") { detailsBinding.viewModel?.transaction?.value?.status == StatusDetails.SELLER_CARD_PAYMENT_RETRY }
        }
        // Read back on a new screen, the sale now carries card s2 instead of s1.
        openDetails { _, spinner -> assertEquals("s2", (spinner.selectedItem as CardModel).id) }
    }

    /**
     * Lists the Buttons under view depth-first, with children in index order. A Button itself is
     * returned without looking inside it.
     */
    private fun buttons(view: View): List<Button> = when (view) {
        is Button -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { buttons(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Lists texts depth-first in child order. A Button is a TextView, so button labels are
     * included too.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The profile item's launcher: delivery items never use it. */
    private object NoProfileScreen : ActivityResultLauncher<Unit>() {
        /**
         * Launching does nothing, and unregister has nothing to release.
         */
        override fun launch(input: Unit, options: ActivityOptionsCompat?) = Unit
        override fun unregister() = Unit
        /**
         * Reading contract throws IllegalStateException, so any real use of this launcher fails
         * the test.
         */
        override val contract: ActivityResultContract<Unit, *>
            get() = error("not used")
    }
}
