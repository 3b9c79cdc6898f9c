/*
 * Shows the transaction history screen by returning a ComposeView built on the fragment's context.
 * Its content reads the balance and the date-grouped history from the view model as Compose state,
 * and passes along the view model's date formatter, currency map and locale. Tapping the screen's
 * action starts the activity built by Actions.homepageWithSearchOpenDelivery from the view's
 * context.
 */
package com.norravia.loyaltyhub.impl.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norravia.actions.Actions
import com.norravia.loyaltyhub.impl.hub.LoyaltyHubViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TransactionHistoryFragment : Hilt_TransactionHistoryFragment() {

    /**
     * Scoped to the host activity, so this fragment shares one LoyaltyHubViewModel instance with
     * that activity and its other fragments.
     */
    private val loyaltyHubViewModel: LoyaltyHubViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        return requireContext().run {
            ComposeView(this).also { view ->
                view.setContent {
                    // Both flows are collected only while the lifecycle is at least STARTED, so
                    // the screen stops receiving updates while it is in the background.
                    TransactionHistoryComposable(
                        loyaltyInfo = loyaltyHubViewModel.balance.collectAsStateWithLifecycle(),
                        transactions = loyaltyHubViewModel.transactionHistoryByDate.collectAsStateWithLifecycle(),
                        onActionClicked = {
                            startActivity(
                                Actions.homepageWithSearchOpenDelivery(view.context)
                            )
                        },
                        formatDate = loyaltyHubViewModel::formatDate,
                        currencyMap = loyaltyHubViewModel.currencyMap,
                        locale = loyaltyHubViewModel.locale
                    )
                }
            }
        }
    }

    companion object {
        const val TAG = "TransactionHistoryFragment"

        fun newInstance() = TransactionHistoryFragment()
    }
}
