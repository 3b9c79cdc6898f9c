/*
 * Shows the seller a confirmation screen for a completed transaction, wiring a view model and two
 * click handlers into a data-binding layout. Callers start it through the companion helper, which
 * packs the transaction and optional card model into intent extras. A pageview is tracked only on
 * a fresh start. Both the done action and back navigation go to the seller transaction list, and
 * the copy action logs an event before copying the waybill number.
 */
package pl.velvolin.features.safedeal.ui.seller.completed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.viewModels
import com.norravia.actions.Actions
import com.norravia.common.util.Tracker
import com.norravia.ui.setContentViewDataBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.norravia.cee.databinding.ActivityTransactionCompletedBinding
import pl.velvolin.features.safedeal.domain.model.CardModel
import pl.velvolin.features.safedeal.domain.model.Transaction
import pl.velvolin.features.safedeal.ui.transaction.details.copyWaybillNumber

@AndroidEntryPoint
class TransactionCompletedActivity: Hilt_TransactionCompletedActivity(){

    companion object {
        const val EXTRA_TRANSACTION =
            "TransactionCompletedActivity.transaction"
        const val EXTRA_CARD_MODEL =
            "TransactionCompletedActivity.cardModel"

        fun startActivity(context: Context, transaction: Transaction, cardModel: CardModel?) {
            context.startActivity(
                Intent(context, TransactionCompletedActivity::class.java).apply {
                    putExtra(EXTRA_TRANSACTION, transaction)
                    putExtra(EXTRA_CARD_MODEL, cardModel)
                }
            )
        }
    }

    @Inject
    lateinit var tracker: Tracker

    /**
     * The viewModels delegate creates the view model lazily and keeps it scoped to this activity
     * across configuration changes.
     */
    private val transactionViewModel by viewModels<TransactionCompletedViewModel>()

    /**
     * Assigned inside the inflate callback in onCreate; copyTrackingNumber reads it, so it must
     * not run before then.
     */
    lateinit var binding: ActivityTransactionCompletedBinding



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentViewDataBinding(ActivityTransactionCompletedBinding::inflate){
            binding = it
            it.viewModel = transactionViewModel
            it.onDoneClicked = this@TransactionCompletedActivity::openTransactionList
            it.onCopyTrackingClicked = this@TransactionCompletedActivity::copyTrackingNumber
        }

        init(savedInstanceState)
        // Replaces the default back behaviour, so back goes to the transaction list instead of
        // just finishing.
        onBackPressedDispatcher.addCallback(this) {
            openTransactionList()
        }
    }

    private fun init(savedInstanceState: Bundle?) {
        // The bundle is null only on first creation, so recreation after rotation does not send a
        // second pageview.
        savedInstanceState ?: run {
            tracker.pageview("delivery_seller_confirmation_success_page")
        }
    }

    internal fun openTransactionList() {
        // setFlags overwrites any flags already on the returned intent, leaving only
        // FLAG_ACTIVITY_CLEAR_TOP.
        startActivity(
            Actions.sellerTransactionListOpen(this)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        )
    }

    internal fun copyTrackingNumber(transaction: Transaction): Boolean {
        tracker.event("delivery_seller_conf_success_ship_track")
        transaction.copyWaybillNumber(binding.root)
        return true
    }



}
