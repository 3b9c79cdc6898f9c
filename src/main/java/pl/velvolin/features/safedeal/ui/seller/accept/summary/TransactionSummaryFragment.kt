/*
 * Shows the seller's summary step for accepting a delivery transaction and reads its state from a
 * view model shared across the activity. The data-binding layout gets the view model, the
 * parameters controller and click callbacks, and each callback logs a tracker event before it
 * calls the view model. When the view model emits a user on its card-dropdown flow, a
 * CardDropdownFragment is put into the card container. While that dropdown reports a true state,
 * the accept button is disabled.
 */
package pl.velvolin.features.safedeal.ui.seller.accept.summary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import com.norravia.common.core.android.collectLatestLifecycleFlow
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.parameter.ParametersController
import com.norravia.common.util.Tracker
import com.norravia.databinding.buildViewDataBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.norravia.cee.R
import pl.norravia.cee.databinding.FragmentDeliveryTransactionSummaryBinding
import pl.velvolin.features.safedeal.domain.model.enums.UserType
import pl.velvolin.features.safedeal.ui.card.CardDropdownFragment
import pl.velvolin.features.safedeal.ui.seller.accept.TransactionAcceptViewModel
import pl.velvolin.features.safedeal.ui.view.showLegalInfoDialog
import pl.velvolin.features.safedeal.ui.view.showSellerTakeRateInfoTooltip

@AndroidEntryPoint
class TransactionSummaryFragment : Hilt_TransactionSummaryFragment(R.layout.fragment_delivery_transaction_summary) {

    /**
     * Scoped to the activity, so the transaction, user and selected card set by other screens in
     * the accept flow are the same objects here.
     */
    val viewModel: TransactionAcceptViewModel by activityViewModels()

    @Inject
    lateinit var parametersController: ParametersController

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var experimentHelper: ExperimentHelper

    /**
     * Assigned inside the binding builder during onCreateView, so handlers and flow collectors
     * must not touch it before the view exists.
     */
    lateinit var binding: FragmentDeliveryTransactionSummaryBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout calls these method references, so the layout decides when each handler runs.
        return buildViewDataBinding(FragmentDeliveryTransactionSummaryBinding::inflate, container) {
            viewmodel = viewModel
            paramController = parametersController
            acceptClicked = this@TransactionSummaryFragment::onAcceptClicked
            profileClicked = this@TransactionSummaryFragment::onProfileClicked
            cardClicked = this@TransactionSummaryFragment::onCardClicked
            takeRateInfoClicked = this@TransactionSummaryFragment::onTakeRateInfoClicked
            takeRateFixedFeeInfoClicked = this@TransactionSummaryFragment::onTakeRateFixedFeeInfoClicked
            takeRateFeeV3InfoClicked = this@TransactionSummaryFragment::onTakeRateFixedFeeV3InfoClicked
            onInfoClicked = ::showLegalDialog
            this@TransactionSummaryFragment.binding = this
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A null bundle means the fragment was created for the first time, so the page view is not
        // sent again after recreation.
        if (savedInstanceState == null) tracker.pageview("delivery_seller_conf_summary")
        // Collection follows the view lifecycle and ignores null emissions. A non-null value is
        // the user passed to the dropdown, with the currently selected card preselected.
        viewLifecycleOwner.collectLatestLifecycleFlow(viewModel.showSummaryCardDropdown) {
            if (it != null) {
                val cardDropdownFragment = CardDropdownFragment.newInstance(
                    user = it,
                    userType = UserType.SELLER,
                    preselectedCard = viewModel.selectedCard
                )
                // A true state disables accept and a false state enables it again.
                cardDropdownFragment.stateListener = CardDropdownFragment.StateListener { state ->
                    binding.acceptBtn.isEnabled = !state
                }
                childFragmentManager.commit {
                    replace(binding.cardContainer.id, cardDropdownFragment)
                    // The static card number and edit button are swapped for the container only
                    // once the replace has committed, so the container is not shown empty.
                    runOnCommit {
                        binding.editCardBtn.isGone = true
                        binding.cardNumberValue.isGone = true
                        binding.cardContainer.isVisible = true
                    }
                }
            }
        }
    }

    private fun onAcceptClicked() {
        tracker.event("delivery_seller_conf_summary_click")
        with(viewModel) {
            // These values are read at click time, so a card picked in the dropdown is the one
            // that gets confirmed.
            confirmTransaction(transaction, userModel.value, selectedCard)
        }
    }

    private fun onCardClicked() {
        binding
        tracker.event("delivery_seller_conf_summary_edit_card")
        viewModel.onSummaryEditCardClicked()
    }

    private fun onProfileClicked() {
        tracker.event("delivery_seller_conf_summary_edit")
        viewModel.navigateToContact()
    }

    private fun onTakeRateInfoClicked(view: View) {
        view.showSellerTakeRateInfoTooltip()
    }

    private fun onTakeRateFixedFeeInfoClicked(view: View) {
        view.showSellerTakeRateInfoTooltip()
    }

    private fun onTakeRateFixedFeeV3InfoClicked(view: View) {
        view.showSellerTakeRateInfoTooltip()
    }

    /**
     * When no transaction is loaded, this does nothing and returns null. The last argument is the
     * state of a feature flag read at click time.
     */
    private fun showLegalDialog() =
        viewModel.transaction?.let {
            requireActivity().showLegalInfoDialog(
                it.recipient.shippingMethod,
                UserType.SELLER,
                null,
                it.paymentSchemeVersion,
                experimentHelper.isFeatureFlagEnabled("DELUAREB-3016")
            )
        }

    companion object {
        /**
         * Takes no arguments because all screen state comes from the shared view model.
         */
        fun newInstance() = TransactionSummaryFragment()
    }
}
