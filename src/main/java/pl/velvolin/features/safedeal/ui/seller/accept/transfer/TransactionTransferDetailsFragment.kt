/*
 * Hosts the seller's card step: a child container shows either the saved-card list or the add-card
 * form, and the buttons beneath switch between them and submit the choice. A chosen card reaches
 * the host activity through ChangeCardListener, as a model picked from the list or as the id of a
 * newly added card. Which form shows is decided from the activity-scoped UserCardsViewModel's
 * cards at start and again after a delete. The button row is recomputed whenever the child
 * container changes.
 */
package pl.velvolin.features.safedeal.ui.seller.accept.transfer

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.fragment.app.commitNow
import com.norravia.common.extensions.viewBinding
import com.norravia.common.util.Tracker
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.norravia.cee.databinding.FragmentDeliveryTransactionTransferDetailsBinding
import pl.tablica.R
import pl.velvolin.extensions.observe
import pl.velvolin.features.safedeal.domain.model.AddCardResult
import pl.velvolin.features.safedeal.domain.model.CardModel
import pl.velvolin.features.safedeal.domain.model.enums.UserType
import pl.velvolin.features.safedeal.ui.buyer.payment.UserCardsViewModel
import pl.velvolin.features.safedeal.ui.card.AddCardFragment
import pl.velvolin.features.safedeal.ui.card.CardListFragment

@AndroidEntryPoint
class TransactionTransferDetailsFragment :
    Hilt_TransactionTransferDetailsFragment(R.layout.fragment_delivery_transaction_transfer_details) {

    @Inject
    lateinit var tracker: Tracker
    /**
     * Child swaps and lookups all use this container id, so getCurrentCardFragment reports the
     * form now shown.
     */
    private val containerId = R.id.cardContainer

    private var changeCardListener: ChangeCardListener? = null

    interface ChangeCardListener {
        fun onCardTokenSelected(token: String)
        fun onCardModelSelected(model: CardModel)
    }

    companion object {
        private const val IFRAME_KEY = "TransactionTransferDetailsFragment.IFrame"
        private const val ADD_CARD_BACKSTACK = "TransactionTransferDetailsFragment.AddCard"
        /**
         * The iFrame string travels in the arguments so it survives recreation; each add-card form
         * created here receives it.
         */
        fun newInstance(iFrame: String) = TransactionTransferDetailsFragment().apply {
            arguments = Bundle().apply { putString(IFRAME_KEY, iFrame) }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement ChangeCardListener; otherwise attaching fails at once with a
        // ClassCastException naming the activity.
        try {
            changeCardListener = activity as ChangeCardListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement ChangeCardListener")
        }
    }

    /**
     * Scoped to the activity, so this is the same instance the activity holds and it outlives this
     * fragment.
     */
    private val viewModel: UserCardsViewModel by activityViewModels()

    private var iFrame: String? = null

    private val binding by viewBinding(FragmentDeliveryTransactionTransferDetailsBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pushing or popping the add-card entry changes which form is shown, so the buttons are
        // recomputed on each back-stack move.
        childFragmentManager.addOnBackStackChangedListener {
            updateButtons()
        }
        // The add-card form answers its submit with the new card (or an error, which chooses nothing).
        childFragmentManager.setFragmentResultListener(AddCardFragment.REQUEST_KEY_ADD_CARD, this) { _, bundle ->
            loadCard((bundle.getParcelable<AddCardResult>(AddCardFragment.RESULT_KEY_ADD_CARD) as? AddCardResult.Success)?.card)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupChildFragment(savedInstanceState)
        // A delete can leave the list empty; in that case the list is swapped for the add-card
        // form.
        observe(this, viewModel.deleteResult) { showCardFragmentIfEmpty() }
        setListeners()
    }

    private fun setListeners() {
        binding.selectCardBtn.setOnClickListener { onCardSelectorClick(it) }
        binding.addCardBtn.setOnClickListener { onAddCardClick() }
        binding.useExistingCard.setOnClickListener { onUseExistingCardClick() }
    }

    private fun setupChildFragment(savedInstanceState: Bundle?) {
        // The argument is read on every start, so a recreated fragment still hands the add-card
        // form its iFrame. Only on a first start is the child fragment created; after recreation
        // the restored child is kept.
        arguments?.let {
            iFrame = it.getString(IFRAME_KEY)
        }
        if (savedInstanceState == null) {
            // commitNow makes the new child findable before updateButtons runs just below.
            childFragmentManager.commitNow {
                replace(containerId, createCardFragment())
            }
            tracker.trackPage("accepting_delivery_cardselector")
        }
        updateButtons()
    }

    private fun createCardFragment(): Fragment {
        // No saved cards gives the add-card form, otherwise the list; a missing iFrame is passed
        // on as an empty string.
        val hasCards = viewModel.user.cards.isNotEmpty()
        return if (hasCards) CardListFragment.newInstance(UserType.SELLER)
        else AddCardFragment.newInstance(iFrame ?: "", true)
    }

    private fun onAddCardClick() {
        openAddCard()
    }

    private fun onUseExistingCardClick() {
        popChildFragment()
    }

    private fun getCurrentCardFragment() =
        childFragmentManager.findFragmentById(containerId)



    private fun popChildFragment() {
        childFragmentManager.popBackStack()
    }

    private fun onCardSelectorClick(view: View?) {
        // Only the two known forms act; for any other child nothing is submitted, though the click
        // is still tracked.
        when (val card = getCurrentCardFragment()) {
            is AddCardFragment -> card.submit()
            is CardListFragment -> selectCard(card.selectedCard)
        }
        tracker.trackEvent("accepting_delivery_cardselector_click")
    }

    private fun selectCard(card: CardModel?) {
        // Nothing picked in the list brings up an error dialog that only OK closes, and the host
        // is not told anything.
        if (card == null) {
            AlertDialog.Builder(activity as AppCompatActivity)
                .setTitle(R.string.safedeal_generic_error_title)
                .setMessage(R.string.card_not_chosen)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
                .create()
                .show()
        } else {
            changeCardListener?.onCardModelSelected(card)
        }
    }

    private fun loadCard(card: CardModel?) {
        // If the result held no card, or the card has no id, the function returns before the
        // listener is called.
        changeCardListener?.onCardTokenSelected(card?.id ?: return)
    }

    private fun showCardFragmentIfEmpty() {
        // Acts only when the list is showing yet no cards remain; createCardFragment then yields
        // the add-card form.
        if (viewModel.user.cards.isEmpty() && getCurrentCardFragment() is CardListFragment) {
            childFragmentManager.commit {
                replace(
                    containerId,
                    createCardFragment()
                )
                // This replace is not added to the back stack, so the back-stack listener would
                // not fire; the buttons are refreshed once the commit lands instead.
                runOnCommit { updateButtons() }
            }
        }
    }



    private fun openAddCard() {
        // From the add-card form this does nothing, so the form is never stacked on itself.
        if (getCurrentCardFragment() is CardListFragment) {
            childFragmentManager.commit {
                replace(containerId, AddCardFragment.newInstance(iFrame ?: "", true))
                // The back-stack entry is what lets the use-existing button pop back to the list.
                addToBackStack(ADD_CARD_BACKSTACK)
            }
            tracker.trackEvent("accepting_delivery_addcard_click")
        }
    }

    private fun updateButtons() {
        // Example: list shown gives add visible, use-existing hidden, my-cards title; form with
        // saved cards gives add hidden, use-existing visible, add title; form with no cards hides
        // both buttons.
        binding.addCardBtn.isVisible = getCurrentCardFragment() is CardListFragment
        binding.useExistingCard.isVisible = !binding.addCardBtn.isVisible && viewModel.user.cards.isNotEmpty()
        binding.cardsTitle.apply {
            setText(if (binding.addCardBtn.isVisible) R.string.delivery_card_my_cards else R.string.delivery_card_add)
        }
    }
}
