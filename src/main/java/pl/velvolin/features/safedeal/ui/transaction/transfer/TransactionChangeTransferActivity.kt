/*
 * Hosts a screen that shows and changes a transaction's transfer details, driven by
 * TransactionChangeTransferViewModel's state. Loading shows a progress layout. Loaded gives the
 * view model's current user to UserCardsViewModel and pushes TransactionTransferDetailsFragment
 * with that user's iframe. An error hides the loader and shows a dialog whose OK button finishes
 * the activity. onCreate sets the layout and toolbar before tracking and observing, so the views
 * exist when a state arrives.
 */
package pl.velvolin.features.safedeal.ui.transaction.transfer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import dagger.hilt.android.AndroidEntryPoint
import pl.tablica.R
import pl.velvolin.extensions.observe
import pl.velvolin.extensions.pushTo
import pl.velvolin.features.safedeal.domain.model.CardModel
import pl.velvolin.features.safedeal.domain.state.TransactionChangeState
import pl.velvolin.features.safedeal.extension.show
import pl.velvolin.features.safedeal.tracking.events.transfer.ChangeTransferTracker
import pl.velvolin.features.safedeal.ui.buyer.payment.UserCardsViewModel
import pl.velvolin.features.safedeal.ui.seller.accept.transfer.TransactionTransferDetailsFragment

@AndroidEntryPoint
internal class TransactionChangeTransferActivity  : Hilt_TransactionChangeTransferActivity(),
    TransactionTransferDetailsFragment.ChangeCardListener {



    private val transferViewModel: TransactionChangeTransferViewModel by viewModels()
    private val userCardsViewModel: UserCardsViewModel by viewModels()

    override val addressStepText: Int
        get() = 0

    /**
     * Idle and Error hide the progress layout here, while Loaded hides it inside
     * showTransferDetails.
     */
    private fun handleState(state: TransactionChangeState) {
        when(state) {
            is TransactionChangeState.Loading -> setLoading(true)
            is TransactionChangeState.Loaded -> showTransferDetails()
            is TransactionChangeState.Idle -> setLoading(false)
            is TransactionChangeState.Error -> {
                setLoading(false)

                // Because the dialog is not cancelable, back presses and outside taps do not close
                // it; the OK button both dismisses it and finishes the activity.
                val dialog = AlertDialog.Builder(this)
                    .setTitle(R.string.safedeal_generic_error_title)
                    .setMessage(R.string.safedeal_generic_error_body)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok
                    ) { dialogInterface, _ ->
                        finish()
                        dialogInterface.dismiss()
                    }
                    .create()

                dialog.show()
            }
        }
    }

    private fun trackScreen(savedInstanceState: Bundle?) {
        // A non-null bundle means the activity is being recreated, so the screen is tracked only
        // on its first creation.
        if (savedInstanceState != null) {
            return
        }
        ChangeTransferTracker().track(this)
    }

    private fun setObservers() {
        observe(transferViewModel.state, ::handleState)
    }

    private fun showTransferDetails() {
        setLoading(false)
        // With no current user, the loader stays hidden and no fragment is pushed.
        val user = transferViewModel.currentUser ?: return
        userCardsViewModel.initUser(user)
        pushTo(TransactionTransferDetailsFragment.newInstance(user.iframe), R.id.container)
    }

    private fun setLoading(show: Boolean) {
        // The safe call skips the toggle if the inflated layout has no layout_progress view.
        findViewById<RelativeLayout>(R.id.layout_progress)?.show(show)
    }


    // Card changes are not handled on this screen
    override fun onCardModelSelected(card: CardModel) {
    }

    override fun onCardTokenSelected(token: String) {
    }


    companion object {
        fun start(context: Context) {
            context.apply {
                // The Intent carries no extras.
                startActivity(Intent(this,TransactionChangeTransferActivity::class.java))
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This layout must be set before the toolbar lookup and before observing, because
        // handleState looks up layout_progress in it.
        setContentView(R.layout.activity_delivery_transaction_summary)
        setToolbar(findViewById<Toolbar>(R.id.toolbar))
        trackScreen(savedInstanceState)
        setObservers()
    }
}
