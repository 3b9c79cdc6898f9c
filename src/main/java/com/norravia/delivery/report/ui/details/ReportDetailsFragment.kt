/*
 * Shows a dispute report's details in a Compose screen hosted by a fragment, and turns the
 * screen's callbacks into navigation. The fragment is built with a dispute id in its arguments and
 * renders from a view model scoped to it. When that view model's state is a success, taps read the
 * attachments or the dispute id from it to open a gallery or a customer-service contact fragment
 * on top.
 */
package com.norravia.delivery.report.ui.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import com.norravia.actions.Actions
import com.norravia.delivery.report.ui.contactCs.ContactCsFragment
import com.norravia.delivery.report.ui.gallery.GalleryFragment
import com.norravia.design.core.compose.OlxTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class ReportDetailsFragment : Hilt_ReportDetailsFragment() {

    private val viewModel by viewModels<ReportDetailsViewModel>()

    companion object {
        // Argument key under which newInstance stores the dispute id; any reader of the arguments
        // must use the same key.
        const val DISPUTE_ID_KEY = "disputeId"
        fun newInstance(disputeId: String): ReportDetailsFragment = ReportDetailsFragment().apply {
            arguments = Bundle().apply {
                putString(DISPUTE_ID_KEY, disputeId)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            OlxTheme {
                // The Scaffold's padding is passed down so content clears its bars; the buyer-ads
                // callback does nothing, and going back pops the activity's fragment back stack.
                Scaffold { paddingValues ->

                    ReportDetailsScreen(
                        viewModel = viewModel,
                        modifier = Modifier.padding(paddingValues),
                        onAttachImageClick = ::onClickAttachment,
                        onGoBack = { activity?.supportFragmentManager?.popBackStack() },
                        onSellerAdsButtonClicked = { adId ->
                            val intent = Actions.singleAdOpen(requireContext(), adId)
                            startActivity(intent)
                        },
                        onBuyerAdsButtonClicked = {},
                        onContactOlxDeliveryButtonClicked = ::onClickContactOlx
                    )
                }
            }
        }
    }

    /**
     * Acts only when the state is Success with a report and attachments; otherwise the tap is
     * ignored. Position 2 opens the gallery on the third attachment URI.
     */
    private fun onClickAttachment(position: Int) {
        (viewModel.uiState.value as? ReportDetailsUiState.Success)
            ?.report?.attachments?.map { it.uri }
            ?.apply {
                // Replacing android.R.id.content covers the whole activity content, and
                // addToBackStack(null) lets back return to these details.
                parentFragmentManager.beginTransaction().replace(
                    android.R.id.content, GalleryFragment.newInstance(this, position), "GALLERY_FRAGMENT_TAG"
                ).setReorderingAllowed(true).addToBackStack(null).commit()
            }
    }

    /**
     * Same Success guard; nothing happens when the report or its dispute id is null.
     */
    private fun onClickContactOlx() {
        (viewModel.uiState.value as? ReportDetailsUiState.Success)
            ?.report?.disputeId
            ?.let {
                parentFragmentManager.beginTransaction().replace(
                    android.R.id.content, ContactCsFragment.newInstance(it)
                ).setReorderingAllowed(true).addToBackStack(null).commit()
            }
    }
}
