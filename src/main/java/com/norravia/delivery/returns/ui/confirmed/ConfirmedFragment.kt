/*
 * Shows the return confirmation screen by placing a Compose view under the app theme and passing
 * it two callbacks and the view model. Both callbacks end by asking the host activity to go to
 * returns. Only the button path logs a click event first. newInstance stores the role and the ad
 * and seller ids in the fragment arguments, and the view model reads them back through
 * SavedStateHandle under the same key strings.
 */
package com.norravia.delivery.returns.ui.confirmed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import com.norravia.delivery.returns.tracking.TrackerHelper
import com.norravia.delivery.returns.tracking.TrackingEvent
import com.norravia.delivery.returns.ui.confirmation.GoToReturnsListener
import com.norravia.design.core.compose.withOlxTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
internal class ConfirmedFragment : Hilt_ConfirmedFragment() {

    private val viewModel by viewModels<ConfirmedViewModelImpl>()

    @Inject
    lateinit var trackerHelper: TrackerHelper

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        this.withOlxTheme {
            ConfirmedDetailsScreen(
                ::navigateToReturnsOverview,
                ::onClickGoToReturns,
                viewModel
            )
        }
    }

    /**
     * The safe cast means nothing happens when the host activity does not implement
     * GoToReturnsListener.
     */
    private fun navigateToReturnsOverview() {
        (requireActivity() as? GoToReturnsListener)?.onGoToReturns()
    }

    private fun onClickGoToReturns() {
        // Both ids are read from the arguments, so they are null if the fragment was created
        // without newInstance.
        trackerHelper.event(
            TrackingEvent.CLICK_GO_TO_RETURNS,
            adId = arguments?.getString(AD_ID),
            sellerId = arguments?.getString(SELLER_ID),
        )

        navigateToReturnsOverview()
    }

    companion object {
        const val CONFIRMED_TAG_NAME = "confirmed_tag_name"
        /**
         * This key and AD_ID and SELLER_ID must match the private keys in ConfirmedViewModelImpl,
         * which receives these arguments through its SavedStateHandle.
         */
        const val CONFIRMED_IS_SELLER = "confirmed_is_seller_tag_name"
        const val AD_ID = "ad_id"
        const val SELLER_ID = "seller_id"

        fun newInstance(isSeller: Boolean, adId: String, sellerId: String) = ConfirmedFragment().apply {
            this.arguments = Bundle().apply {
                putBoolean(CONFIRMED_IS_SELLER, isSeller)
                putString(AD_ID, adId)
                putString(SELLER_ID, sellerId)
            }
        }
    }
}
