/*
 * Hosts the Compose screen for returns and turns its callbacks into navigation. The screen reads
 * its returns and currency map from a view model scoped to this fragment, and the confirm-details
 * callback goes straight to that view model. The other callbacks open a bottom sheet or a help
 * link, or replace the activity's content with a detail or confirmation fragment. The bottom sheet
 * gets its state from a shared view model scoped to the activity, so that state is set before the
 * sheet is shown.
 */
package com.norravia.delivery.returns

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.norravia.common.core.android.openUrl
import com.norravia.common.util.Tracker
import com.norravia.delivery.pl.impl.ui.overview.TransactionUtil
import com.norravia.delivery.returns.confirmation.SellerConfirmationFragment
import com.norravia.delivery.returns.extendedbottomsheet.SafetyPackageBottomSheet
import com.norravia.delivery.returns.model.Return
import com.norravia.delivery.returns.ui.ReturnOverviewScreen
import com.norravia.delivery.returns.viewmodel.SafetyPackageBottomSheetSharedViewModel
import com.norravia.design.core.compose.OlxTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
open class ReturnsOverviewFragment : Hilt_ReturnsOverviewFragment() {
    @Inject
    lateinit var tracker: Tracker
    @Inject
    lateinit var transactionUtil: TransactionUtil

    private val viewModel by viewModels<ReturnsOverviewViewModel>()
    /**
     * Scoped to the activity so that SafetyPackageBottomSheet, which is created on its own, reads
     * the same instance that this fragment fills.
     */
    private val safetyPackageBottomSheetViewModel: SafetyPackageBottomSheetSharedViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The screen takes its returns and currencies from the view model when the content is
        // composed, and each user action comes back through one of the lambdas below.
        return ComposeView(requireContext()).apply {
            setContent {
                OlxTheme {
                    ReturnOverviewScreen(
                        returns = viewModel.getReturns(),
                        onConfirmReturnDetails = viewModel::confirmReturnDetails,
                        onShowReturnsInfoBoxClicked = { onShowReturnsInfoBoxClicked(it) },
                        openEmptyReturnsLink = { openEmptyReturnsLink() },
                        openReturnsOverviewDetails = { openReturnsOverviewDetails(it) },
                        openConfirmDetails = { openConfirmDetails(it) },
                        redirectToReturnsOverviewFragment = { redirectToReturnsOverviewFragment() },
                        currencyMap = viewModel.currencyMap
                    )
                }
            }
        }
    }
    /**
     * Replaces android.R.id.content, so the new fragment covers the whole activity. The back stack
     * entry lets Back return here. When there is no activity, nothing happens.
     */
    private fun navigateToNewFragment(newFragment: Fragment) {
        val fragmentManager = activity?.supportFragmentManager
        fragmentManager?.beginTransaction()?.apply {
            replace(android.R.id.content, newFragment)
            addToBackStack(null)
            commit()
        }
    }

    fun onShowReturnsInfoBoxClicked(sellerId: String) {
        // Both flags are set before show(), so the sheet sees them when it starts.
        safetyPackageBottomSheetViewModel.setReturn(true)
        safetyPackageBottomSheetViewModel.setSeller(transactionUtil.isSellerByUserId(sellerId))
        val safetyPackageBottomSheet = SafetyPackageBottomSheet()
        safetyPackageBottomSheet.show(parentFragmentManager, null)
    }

    fun openConfirmDetails(returnItem: Return) {
        // The confirmation screen opens only when isSellerByUserId is false for the seller id;
        // otherwise the tap does nothing.
        if (!transactionUtil.isSellerByUserId(returnItem.sellerInfo.id)) {
            val sellerConfirmationFragment = SellerConfirmationFragment.newInstance(returnItem.id)
            navigateToNewFragment(sellerConfirmationFragment)
        }
    }

    open fun openReturnsOverviewDetails(
        returnItem: Return
    ) {
        // The detail fragment gets the return id and the same seller flag, so it can tell which
        // side the user is on.
        val detailsFragment = ReturnsOverviewDetailFragment.newInstance(
            returnItem.id, transactionUtil.isSellerByUserId(returnItem.sellerInfo.id)
        )
        navigateToNewFragment(newFragment = detailsFragment)
    }

    fun openEmptyReturnsLink() {
        // Does nothing while the fragment is not attached to an activity.
        activity?.let {
            val linkTo = "https://help.example/articles/safety-package"
            it.openUrl(linkTo)
        }
    }

    // Detaches and re-attaches this fragment so its view is recreated.
    fun redirectToReturnsOverviewFragment() {
        val fragmentManager: FragmentManager? = activity?.supportFragmentManager
        val fragmentTransaction: FragmentTransaction? = fragmentManager?.beginTransaction()
        // When there is no activity, the chain stops and nothing is committed; commit() schedules
        // the detach and attach rather than running them at once.
        fragmentTransaction?.detach(this)?.attach(this)?.commit()
    }

}
