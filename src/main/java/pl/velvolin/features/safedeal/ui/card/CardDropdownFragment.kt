/*
 * Shows a card picker for a buyer or a seller: a spinner of the user's saved cards, a CVV field
 * for buyers, and a child add-card form that takes the spinner's place when the view model
 * switches to add mode. newInstance writes the arguments, which are read lazily; onCreate passes
 * the user and preselected card to the view model, and onViewCreated wires the clicks and collects
 * two flows. Each userData emission refills the adapter, restores the spinner selection from
 * lastSelectedCard and passes the user to updateState. Each state emission swaps the visible
 * controls and tells stateListener whether edit mode is on. Card picks and add-card results go to
 * the host activity, which must implement ChangeCardListener.
 */
package pl.velvolin.features.safedeal.ui.card

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.norravia.common.core.android.collectLatestLifecycleFlow
import com.norravia.common.extensions.viewBinding
import com.norravia.common.util.Tracker
import com.norravia.ui.R as UiR
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.norravia.cee.R
import pl.norravia.cee.databinding.FragmentDeliveryCardDropdownBinding
import pl.velvolin.features.safedeal.domain.model.AddCardResult
import pl.velvolin.features.safedeal.domain.model.CardModel
import pl.velvolin.features.safedeal.domain.model.UserModel
import pl.velvolin.features.safedeal.domain.model.enums.UserType
import pl.velvolin.features.safedeal.extension.isCvvFieldValid
import pl.velvolin.features.safedeal.extension.valueWithoutWhitespaces

@AndroidEntryPoint
class CardDropdownFragment : Hilt_CardDropdownFragment(R.layout.fragment_delivery_card_dropdown) {

    /**
     * Scoped to this fragment; it holds lastSelectedCard and the state flow that the getters below
     * read.
     */
    private val viewModel by viewModels<CardDropdownViewModel>()
    private var listener: ChangeCardListener? = null

    @Inject
    lateinit var tracker: Tracker

    /**
     * Gets true when the add-card form is shown and false when the spinner is shown; it is
     * optional and set from outside.
     */
    var stateListener: StateListener? = null

    private val binding by viewBinding(FragmentDeliveryCardDropdownBinding::bind)

    /**
     * Read from the view model, so it holds either the last spinner pick or the card from the last
     * successful add.
     */
    val selectedCard: CardModel?
        get() = viewModel.lastSelectedCard

    val state: CardDropdownViewModel.State?
        get() = viewModel.state.value

    /**
     * Needs a context, so it must not be touched before attach; onViewCreated is the first place
     * that uses it.
     */
    private val cardAdapter by lazy {
        CardAdapter(requireContext())
    }

    private val user by lazy {
        // Throws IllegalArgumentException if the fragment was not built through newInstance.
        requireNotNull(arguments?.getParcelable<UserModel>(EXTRA_USER))
    }

    private val userType by lazy {
        requireNotNull(arguments?.getSerializable(EXTRA_USER_TYPE)) as UserType
    }

    private val preselectedCard by lazy {
        arguments?.getParcelable<CardModel>(EXTRA_PRESELECTED_CARD)
    }

    private val showSubmitControl by lazy {
        // getBoolean returns false for a missing key, so requireNotNull fails only when arguments
        // itself is null.
        requireNotNull(arguments?.getBoolean(EXTRA_SHOW_SUBMIT_CONTROL))
    }

    private val showCancelControl by lazy {
        requireNotNull(arguments?.getBoolean(EXTRA_SHOW_CANCEL_CONTROL))
    }

    private val isPaymentErrorState by lazy {
        requireNotNull(arguments?.getBoolean(EXTRA_IS_PAYMENT_ERROR_STATE))
    }

    private val isPaymentRetryState by lazy {
        requireNotNull(arguments?.getBoolean(EXTRA_IS_PAYMENT_RETRY_STATE))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast at attach time, because every card pick and add result is sent to this
        // listener.
        try {
            listener = activity as ChangeCardListener
        } catch (e: ClassCastException) {
            throw ClassCastException(activity.toString() + " must implement ChangeCardListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onViewCreated starts collecting userData and state.
        viewModel.init(user, preselectedCard)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner, so results posted by child fragments under this key reach
        // only a live view.
        childFragmentManager.setFragmentResultListener("request_add_card", viewLifecycleOwner) { _, bundle ->
            val cardResult = bundle.getParcelable<AddCardResult>("result_add_card")
                    ?: throw IllegalArgumentException("Required value was null.")

            // Storing the new card lets updateSpinnerSelection select it on the next userData
            // emission; results other than Success and Error are ignored.
            if (cardResult is AddCardResult.Success) {
                viewModel.lastSelectedCard = cardResult.card
                listener?.onNewCardAdded(cardResult)
            } else if (cardResult == AddCardResult.Error) {
                listener?.onNewCardAdded(cardResult)
            }
        }

        binding.apply {
            subtitle.setText(
                when (userType) {
                    UserType.SELLER -> UiR.string.delivery_ua_card_dropdown_select_seller_card
                    UserType.BUYER -> UiR.string.delivery_ua_card_dropdown_select_buyer_card
                },
            )
            // The trailing asterisk marks CVV as required.
            cvvSubtitle.text = "${getString(UiR.string.cvv_code)}*"

            cvvValue.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable?) {
                    // Re-runs the CVV check after each edit; the Boolean it returns is not used
                    // here.
                    cvv.isCvvFieldValid()
                }
            })

            addNewCard.setOnClickListener {
                trackAddCardClick()
                // Changes only the view model state; the views change when the state flow emits.
                viewModel.setAddCardState()
            }
            cancelCard.setOnClickListener {
                viewModel.setSelectCardState()
            }
            saveCard.setOnClickListener {
                submitNewCard()
            }

            cardSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View?, pos: Int, id: Long) {
                    // A null item is skipped, so neither lastSelectedCard nor the listener
                    // changes.
                    cardAdapter.getItem(pos)?.let { card ->
                        viewModel.lastSelectedCard = card
                        listener?.onCardSelected(card)
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }

            cardSpinner.adapter = cardAdapter

            viewLifecycleOwner.collectLatestLifecycleFlow(viewModel.userData) { user: UserModel? ->
                user ?: return@collectLatestLifecycleFlow
                with(cardAdapter) {
                    // The adapter must be refilled before updateSpinnerSelection, because
                    // getPosition looks up the new items.
                    clear()
                    addAll(user.cards)
                    notifyDataSetChanged()
                }
                updateSpinnerSelection(user)
                viewModel.updateState(user)
            }
            viewLifecycleOwner.collectLatestLifecycleFlow(viewModel.state) { state: CardDropdownViewModel.State? ->
                if (state == CardDropdownViewModel.State.AddCardState) {
                    addCardState()
                    stateListener?.onChanged(true)
                } else if (state == CardDropdownViewModel.State.SelectCardState) {
                    changeCardState()
                    stateListener?.onChanged(false)
                }
            }
        }
    }

    /**
     * Returns the CVV without whitespace only when the field passes validation, and null
     * otherwise; it needs a live view because it reads binding.
     */
    fun getCvv(): String? {
        binding.apply {
            val value = cvvValue.valueWithoutWhitespaces()
            return if (cvv.isCvvFieldValid()) value else null
        }
    }

    private fun updateSpinnerSelection(user: UserModel) {
        binding.apply {
            val lastSelectedCard = viewModel.lastSelectedCard
            // Matches by id, not by object identity: if lastSelectedCard has id 7 and the new list
            // contains a card with id 7, that card's adapter position is used. If nothing matches,
            // INVALID_POSITION (-1) is used.
            val itemPosition = user.cards.find { card -> card.id == lastSelectedCard?.id }
            val position = if (itemPosition != null) cardAdapter.getPosition(itemPosition) else AdapterView.INVALID_POSITION
            cardSpinner.setSelection(position)
        }
    }

    private fun addCardState() {
        binding.apply {
            // Uses a fixed tag, so getAddCardFragment reuses an existing child instead of stacking
            // new ones.
            childFragmentManager.beginTransaction()
                    .replace(
                        newCardContainer.id,
                        getAddCardFragment(),
                        "AddCardFragment",
                    )
                    .runOnCommit {
                        // Runs only after the commit, so the container is shown once the form is
                        // in place; cancel and save follow the constructor flags.
                        newCardContainer.isVisible = true
                        cancelCard.isVisible = showCancelControl
                        saveCard.isVisible = showSubmitControl

                        subtitle.isVisible = false
                        cardSpinner.isVisible = false
                        addNewCard.isVisible = false
                        cardPaymentErrorStateTxt.isVisible = false
                        cardPaymentRetryStateTxt.isVisible = false
                        cvvSubtitle.isVisible = false
                        cvv.isVisible = false
                    }
                    .commit()
        }
    }

    /**
     * Reuses the tagged child if one exists, otherwise creates one from the user's iframe and a
     * seller flag.
     */
    private fun getAddCardFragment() =
        childFragmentManager.findFragmentByTag("AddCardFragment")
            ?: AddCardFragment.newInstance(user.iframe, userType == UserType.SELLER)

    private fun changeCardState() {
        binding.apply {
            cardSpinner.isVisible = true
            addNewCard.isVisible = true
            subtitle.isVisible = true
            // The error and retry texts appear only in select mode, as set by the arguments.
            cardPaymentErrorStateTxt.isVisible = isPaymentErrorState
            cardPaymentRetryStateTxt.isVisible = isPaymentRetryState
            newCardContainer.isVisible = false
            saveCard.isVisible = false
            cancelCard.isVisible = false
            // The CVV label and field are shown only to buyers; getCvv still reads the field
            // either way.
            cvvSubtitle.isVisible = userType == UserType.BUYER
            cvv.isVisible = userType == UserType.BUYER
        }
    }

    /**
     * Returns null when the container holds no fragment; it is used by the save button and by
     * outside callers.
     */
    fun submitNewCard(): Unit? =
        (binding.newCardContainer.getFragment() as AddCardFragment?)?.submit()

    private fun trackAddCardClick() {
        when (userType) {
            UserType.SELLER -> tracker.event("delivery_seller_add_new_card_click") {
                touchPointPage("confirm_sale_edit")
            }
            UserType.BUYER -> tracker.event("accepting_delivery_addcard_click") {
                touchPointPage("delivery_buyer_payment")
            }
            else -> Unit
        }
    }

    /**
     * Implemented by the host activity, as onAttach requires.
     */
    interface ChangeCardListener {
        fun onCardSelected(card: CardModel)
        fun onNewCardAdded(result: AddCardResult)
    }

    fun interface StateListener {
        fun onChanged(isEditMode: Boolean)
    }

    companion object {
        /**
         * Bundle keys; newInstance and the lazy properties must use the same constants.
         */
        private const val EXTRA_USER = "CardDropdownFragment.user"
        private const val EXTRA_USER_TYPE = "CardDropdownFragment.user_type"
        private const val EXTRA_PRESELECTED_CARD = "CardDropdownFragment.preselected_card"
        private const val EXTRA_SHOW_SUBMIT_CONTROL = "CardDropdownFragment.submit_control"
        private const val EXTRA_SHOW_CANCEL_CONTROL = "CardDropdownFragment.cancel_control"
        private const val EXTRA_IS_PAYMENT_ERROR_STATE = "CardDropdownFragment.payment_error_state"
        private const val EXTRA_IS_PAYMENT_RETRY_STATE = "CardDropdownFragment.payment_retry_state"

        /**
         * By default both controls are shown, no card is preselected, and the error and retry
         * texts are hidden.
         */
        fun newInstance(
            user: UserModel,
            userType: UserType,
            showSubmitControl: Boolean = true,
            showCancelControl: Boolean = true,
            preselectedCard: CardModel? = null,
            isPaymentErrorState: Boolean = false,
            isPaymentRetryState: Boolean = false,
        ): CardDropdownFragment {
            val fragment = CardDropdownFragment()
            fragment.arguments = Bundle().apply {
                putParcelable(EXTRA_USER, user)
                putSerializable(EXTRA_USER_TYPE, userType)
                // A null preselected card is stored as null and read back as null by
                // preselectedCard.
                putParcelable(EXTRA_PRESELECTED_CARD, preselectedCard)
                putBoolean(EXTRA_SHOW_SUBMIT_CONTROL, showSubmitControl)
                putBoolean(EXTRA_SHOW_CANCEL_CONTROL, showCancelControl)
                putBoolean(EXTRA_IS_PAYMENT_ERROR_STATE, isPaymentErrorState)
                putBoolean(EXTRA_IS_PAYMENT_RETRY_STATE, isPaymentRetryState)
            }
            return fragment
        }
    }
}
