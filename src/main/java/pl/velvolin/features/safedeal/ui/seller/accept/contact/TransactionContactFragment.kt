/*
 * Runs the seller's contact step of accepting a transaction: a form for surname, first name and
 * patronymic, plus a nested card picker, both backed by the activity-scoped
 * TransactionAcceptViewModel. Each name field is re-checked through isNameFieldValid after every
 * edit and all three are checked again on submit. verifyAndContinue copies the whitespace-stripped
 * names into the current userModel and navigates to the summary only once a card is selected. The
 * card picker is rebuilt whenever userModel emits a non-null value, and a successful
 * phone-verification result reloads transaction and seller data.
 */
package pl.velvolin.features.safedeal.ui.seller.accept.contact

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope

import com.norravia.common.core.android.collectLatestLifecycleFlow
import com.norravia.common.util.Tracker
import com.norravia.databinding.onCreateViewDataBinding
import com.norravia.ui.R
import com.norravia.ui.widget.TooltialogPosition
import com.norravia.ui.widget.showTooltialog

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import pl.norravia.cee.R as CR
import pl.norravia.cee.databinding.FragmentDeliveryTransactionContactBinding
import pl.velvolin.features.safedeal.domain.model.enums.UserType
import pl.velvolin.features.safedeal.extension.isNameFieldValid
import pl.velvolin.features.safedeal.extension.valueWithoutWhitespaces
import pl.velvolin.features.safedeal.tracking.errors
import pl.velvolin.features.safedeal.tracking.transaction
import pl.velvolin.features.safedeal.ui.card.CardDropdownFragment
import pl.velvolin.features.safedeal.ui.seller.accept.TransactionAcceptViewModel
import pl.velvolin.fragments.dialogs.verification.ChangeDeliveryPhoneFlow
import pl.velvolin.fragments.dialogs.verification.VerifyAccountPhoneDialogFragment

@AndroidEntryPoint
class TransactionContactFragment : Hilt_TransactionContactFragment(CR.layout.fragment_delivery_transaction_contact) {

    companion object {
        fun newInstance() = TransactionContactFragment()
    }

    @Inject
    lateinit var tracker: Tracker

    private lateinit var binding: FragmentDeliveryTransactionContactBinding

    /**
     * activityViewModels hands this fragment the view model owned by the host activity, so
     * userModel and selectedCard are shared with other fragments of the same activity and outlive
     * this fragment's view.
     */
    internal val viewModel by activityViewModels<TransactionAcceptViewModel>()

    /**
     * Reads binding on every access, so it can be used only after onCreateView has assigned
     * binding. The surname, first name, patronymic order also sets the order of error texts
     * reported on a failed submit.
     */
    private val formField
        get() = listOf(binding.surname, binding.firstName, binding.patronymic)

    /**
     * With no selected card, asks the CardDropdownFragment in cardContainer to submit a new card
     * and returns false, so navigation waits. If the container holds no CardDropdownFragment, the
     * as? cast yields null and nothing is submitted.
     */
    private fun isCardValid(): Boolean {
        if (viewModel.selectedCard == null) {
            (binding.cardContainer.getFragment<Fragment>() as? CardDropdownFragment)?.submitNewCard()
            return false
        }
        return true
    }

    private fun isFormValid(): Boolean {
        return formField.all { it.isNameFieldValid() }
    }

    private fun trackPageview(savedInstanceState: Bundle?) {
        // A null bundle means first creation rather than restoration, so the pageview is not sent
        // again after recreation.
        if (savedInstanceState == null) {
            // A null userModel counts as not valid, which selects the "confirm_deal" touch point.
            if (viewModel.userModel.value?.isUserDataAndCardValid() == true) {
                tracker.pageview("delivery_seller_confirmation") { touchPointPage("confirm_sale_edit") }
            } else {
                tracker.pageview("delivery_seller_confirmation") { touchPointPage("confirm_deal") }
            }
        }
    }

    internal fun verifyAndContinue() {
        if (isFormValid()) {
            // Names are stored before the card check, so they are kept even when navigation is
            // held back. If userModel is null, nothing is stored but the card check still runs.
            viewModel.userModel.value?.also {
                it.lastName = binding.surnameValue.valueWithoutWhitespaces()
                it.firstName = binding.firstNameValue.valueWithoutWhitespaces()
                it.patronymic = binding.patronymicValue.valueWithoutWhitespaces()
            }
            if (isCardValid()) {
                viewModel.navigateToSummary()
            }

            // The submit event is sent for a valid form whether or not a card was selected.
            tracker.event("delivery_seller_confirmation_submit")
        } else {
            tracker.event("delivery_seller_confirmation_submit") {
                // Collects only the layouts that currently show an error. For example, if just the
                // first name field has an error, the list holds that single text.
                errors(formField.mapNotNull { textInputLayout ->
                    textInputLayout.error
                }.map { error -> error.toString() })
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding is assigned inside the inflate block, and onNextClicked ties the layout's next
        // action to verifyAndContinue.
        return onCreateViewDataBinding(FragmentDeliveryTransactionContactBinding::inflate, container) {
            vm = viewModel
            onNextClicked = ::verifyAndContinue
            binding = this
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listener is registered on childFragmentManager, the same manager the verification
        // dialog is shown with. Being tied to viewLifecycleOwner, it stops with the view. It
        // reloads only when the result flag is true.
        childFragmentManager.setFragmentResultListener(
            "request_account_verified", viewLifecycleOwner
        ) { _, bundle ->
            if (bundle.getBoolean("result_account_verified")) {
                viewModel.loadTransactionAndSellerData(true)
            }
        }

        trackPageview(savedInstanceState)
        // The three watchers differ only in which field they re-validate after each edit.
        binding.firstNameValue.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                binding.firstName.isNameFieldValid()
            }
        })
        binding.surnameValue.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                binding.surname.isNameFieldValid()
            }
        })
        binding.patronymicValue.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                binding.patronymic.isNameFieldValid()
            }
        })

        binding.changePhoneBtn.setOnClickListener {
            // The current phone may be null when userModel has not loaded yet.
            VerifyAccountPhoneDialogFragment.newInstance(
                false,
                ChangeDeliveryPhoneFlow.Seller,
                viewModel.userModel.value?.phone
            )
                .show(childFragmentManager, "account_verification")

            tracker.event("delivery_change_number") {
                transaction(viewModel.transaction)
            }
        }
        viewLifecycleOwner.collectLatestLifecycleFlow(viewModel.userModel) {
            if (it != null) {
                // Each non-null emission replaces the card fragment, so it is rebuilt with the
                // newest user and the current selectedCard.
                childFragmentManager.commit {
                    val hasCard = it.cards.isNotEmpty()
                    replace(
                        binding.cardContainer.id,
                        CardDropdownFragment.newInstance(it, UserType.SELLER, hasCard, hasCard, viewModel.selectedCard)
                    )
                }
            }
        }

        // launchWhenResumed suspends collection while the view is below RESUMED, so effects are
        // handled only while the screen is resumed.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.effect.collect {
                when (it) {
                    is TransactionAcceptViewModel.UiEffect.ShowCardTooltip -> {
                        binding.cardContainer.showTooltialog(
                            getString(R.string.ua_delivery_seller_change_phone_success_tooltip),
                            TooltialogPosition.Top,
                        )
                    }
                    else -> {
                        // Currently do nothing
                    }
                }
            }
        }
    }
}
