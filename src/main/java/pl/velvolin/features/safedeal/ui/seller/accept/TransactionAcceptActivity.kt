/*
 * Runs the seller's transaction-acceptance screen: it swaps a summary fragment and a contact
 * fragment in one container as the view model's navigation state changes, and hands off to the
 * completed screen on success. The activity only reacts to the view model: it collects the state
 * and navigation flows, toggles the loading indicator and shows an error dialog. On first creation
 * it asks the view model to load data. After recreation it pushes the saved user, card and
 * transaction back into the view model instead, so the keys used in onSaveInstanceState and init
 * must match.
 */
package pl.velvolin.features.safedeal.ui.seller.accept

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.norravia.common.core.android.collectLatestLifecycleFlow
import com.norravia.ui.common.ResizeScrollingViewBehavior
import dagger.hilt.android.AndroidEntryPoint
import pl.norravia.cee.databinding.ActivityTransactionAcceptBinding
import pl.velvolin.features.safedeal.domain.model.AddCardResult
import pl.velvolin.features.safedeal.domain.model.CardModel
import pl.velvolin.features.safedeal.domain.model.Transaction
import pl.velvolin.features.safedeal.domain.model.UserModel
import pl.velvolin.features.safedeal.domain.state.TransactionAcceptState
import pl.velvolin.features.safedeal.ui.card.CardDropdownFragment
import pl.velvolin.features.safedeal.ui.error.DeliveryErrorDialog
import pl.velvolin.features.safedeal.ui.seller.accept.contact.TransactionContactFragment
import pl.velvolin.features.safedeal.ui.seller.accept.summary.TransactionSummaryFragment
import pl.velvolin.features.safedeal.ui.seller.completed.TransactionCompletedActivity

@AndroidEntryPoint
class TransactionAcceptActivity : Hilt_TransactionAcceptActivity(), CardDropdownFragment.ChangeCardListener {

    companion object {
        /**
         * These three keys are only used for the saved-instance bundle; the public ad and
         * transaction id keys go on the launch intent.
         */
        private const val EXTRA_USER = "TransactionAcceptActivity.user"
        private const val EXTRA_CARD = "TransactionAcceptActivity.card"
        private const val EXTRA_TRANSACTION = "TransactionAcceptActivity.transaction"
        const val EXTRA_AD_ID = "TransactionAcceptActivity.ad_id"
        const val EXTRA_TRANSACTION_ID = "TransactionAcceptActivity.transaction_id"

        /**
         * Only the ad id and transaction id travel in the intent; the full transaction reaches the
         * view model by loading or by state restore.
         */
        fun startActivity(context: Context, transaction: Transaction) {
            Intent(context, TransactionAcceptActivity::class.java).apply {
                putExtra(EXTRA_AD_ID, transaction.ad.id)
                putExtra(EXTRA_TRANSACTION_ID, transaction.id)
            }.let {
                context.startActivity(it)
            }
        }
    }

    /**
     * Unsynchronised lazy is enough because the binding is only touched on the main thread, first
     * in onCreate through setContentView.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityTransactionAcceptBinding.inflate(layoutInflater)
    }

    private val transactionViewModel by viewModels<TransactionAcceptViewModel>()

    /**
     * A null state means there is no pending navigation, so nothing happens.
     */
    private fun handleNavigationState(state: TransactionAcceptViewModel.NavigationState?) {
        when (state) {
            TransactionAcceptViewModel.NavigationState.Success -> openSuccess()
            TransactionAcceptViewModel.NavigationState.Summary -> openSummary()
            is TransactionAcceptViewModel.NavigationState.Contact -> openContact(state.addToBackStack)
            null -> Unit
        }
    }

    /**
     * Both Error and Success hide the loader first, so a dialog never appears over a spinning
     * indicator.
     */
    private fun handleState(state: TransactionAcceptState?) {
        when (state) {
            is TransactionAcceptState.Loading -> showLoading(true)
            is TransactionAcceptState.Error -> {
                showLoading(false)
                with(DeliveryErrorDialog) {
                    showDeliveryErrorDialog(error = state.error)
                }
            }
            is TransactionAcceptState.Success -> {
                showLoading(false)
            }
            null -> Unit
        }
    }

    /**
     * The restore branch skips loading entirely. Each getParcelable yields null for a missing key,
     * and that null is passed through unchanged.
     */
    private fun init(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            transactionViewModel.loadTransactionAndSellerData()
        } else {
            savedInstanceState.getParcelable<UserModel>(EXTRA_USER).let {
                transactionViewModel.restoreUserState(it)
            }
            savedInstanceState.getParcelable<CardModel>(EXTRA_CARD).let {
                transactionViewModel.selectedCard = it
            }
            savedInstanceState.getParcelable<Transaction>(EXTRA_TRANSACTION).let {
                transactionViewModel.transaction = it
            }
        }
    }

    /**
     * A null transaction skips the launch but still finishes, so this screen closes either way.
     */
    private fun openSuccess() {
        transactionViewModel.transaction?.let {
            TransactionCompletedActivity.startActivity(
                context = this,
                transaction = it,
                cardModel = transactionViewModel.selectedCard
            )
        }
        finish()
    }

    private fun openSummary() {
        // The close icon is set again here because openContact replaces it with the default
        // indicator.
        supportActionBar?.setHomeAsUpIndicator(com.norravia.ui.R.drawable.olx_ic_close_thick)
        supportFragmentManager.beginTransaction().apply {
            // The replace is not put on the back stack, so back from the summary leaves the
            // activity.
            replace(
                binding.container.id,
                TransactionSummaryFragment.newInstance()
            )
        }.commit()
    }

    private fun openContact(addToBackStack: Boolean) {
        supportActionBar?.setHomeAsUpIndicator(null)
        supportFragmentManager.beginTransaction().apply {
            // When requested, back pops this transaction and returns to the fragment that was in
            // the container before.
            if (addToBackStack) {
                addToBackStack(null)
            }
            replace(
                binding.container.id,
                TransactionContactFragment.newInstance()
            )
        }.commit()
    }

    private fun setObservers() {
        // Latest-value collection cancels the handling of an older emission when a newer one
        // arrives.
        collectLatestLifecycleFlow(transactionViewModel.state, ::handleState)
        collectLatestLifecycleFlow(transactionViewModel.navState, ::handleNavigationState)
    }

    private fun showLoading(show: Boolean) {
        binding.loadingWithCircle.loadIndicator.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun onCardSelected(card: CardModel) {
        transactionViewModel.selectedCard = card
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        supportActionBar?.setHomeAsUpIndicator(com.norravia.ui.R.drawable.olx_ic_close_thick)
        (contentView.layoutParams as CoordinatorLayout.LayoutParams).apply {
            behavior = ResizeScrollingViewBehavior(this@TransactionAcceptActivity)
        }
        // init runs before setObservers, so restored values are already in the view model when
        // collection starts.
        init(savedInstanceState)
        setObservers()
    }

    override fun onNewCardAdded(result: AddCardResult) {
        when (result) {
            is AddCardResult.Success -> transactionViewModel.reloadCards(result.card.id)
            is AddCardResult.Error -> Unit
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home button is routed through back handling, so it pops a back-stacked
        // contact fragment before closing the screen.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This stores a snapshot of the user model's current value, which restoreUserState
        // receives after recreation.
        outState.putParcelable(EXTRA_USER, transactionViewModel.userModel.value)
        outState.putParcelable(EXTRA_CARD, transactionViewModel.selectedCard)
        outState.putParcelable(EXTRA_TRANSACTION, transactionViewModel.transaction)
    }
}
