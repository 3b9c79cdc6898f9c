/*
 * Shows the return-confirmed screen as a Compose view and sends the user back to the returns
 * overview. newInstance stores the seller flag, ad id and seller id as fragment arguments. The
 * view model reads those arguments through its saved state, and the fragment reads the ids
 * directly for click tracking. Either screen callback ends by signalling the overview to refresh
 * and then navigating to it.
 */
package com.norravia.delivery.returns.confirmed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.norravia.delivery.returns.extensions.clearNavigationStack
import com.norravia.delivery.returns.extensions.navigateToNewFragment
import com.norravia.delivery.returns.overview.ui.ReturnsOverviewFragment
import com.norravia.delivery.returns.tracking.TrackerHelper
import com.norravia.delivery.returns.tracking.TrackingEvent
import com.norravia.design.core.compose.withOlxTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
internal class ConfirmedFragment : Hilt_ConfirmedFragment() {

    /**
     * viewModels() scopes the view model to this fragment, and its SavedStateHandle is seeded from
     * the fragment arguments, which is how the view model sees the newInstance values.
     */
    private val viewModel: ConfirmedViewModelImpl by viewModels()

    @Inject
    lateinit var trackerHelper: TrackerHelper

    private fun navigateToReturnsOverview() {
        // The result is set before navigating so the overview finds it pending once it registers a
        // listener for this key.
        setFragmentResult(
            "RETURNS_OVERVIEW_REQUEST_KEY_SHOULD_REFRESH",
            bundleOf("RETURNS_OVERVIEW_BUNDLE_KEY_SHOULD_REFRESH" to true),
        )
        navigateToNewFragment(ReturnsOverviewFragment())
        clearNavigationStack()
    }

    private fun onClickGoToReturns() {
        // Either id is null if the fragment was created without newInstance.
        trackerHelper.event(
            TrackingEvent.CLICK_GO_TO_RETURNS,
            arguments?.getString(AD_ID),
            arguments?.getString(SELLER_ID)
        )
        navigateToReturnsOverview()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        withOlxTheme {
            ConfirmedDetailsScreen(
                ::navigateToReturnsOverview,
                ::onClickGoToReturns,
                viewModel
            )
        }
    }


    companion object {

        const val CONFIRMED_TAG_NAME = "confirmed_tag_name"
        /**
         * These key strings are repeated as literals in ConfirmedViewModelImpl, so renaming one
         * here silently breaks that lookup.
         */
        const val CONFIRMED_IS_SELLER = "confirmed_is_seller_tag_name"
        const val AD_ID = "ad_id"
        const val SELLER_ID = "seller_id"

        fun newInstance(isSeller: Boolean, adId: String, sellerId: String) = ConfirmedFragment().apply {
            arguments = Bundle().apply {
                putBoolean(CONFIRMED_IS_SELLER, isSeller)
                putString(AD_ID, adId)
                putString(SELLER_ID, sellerId)
            }
        }
    }

}
