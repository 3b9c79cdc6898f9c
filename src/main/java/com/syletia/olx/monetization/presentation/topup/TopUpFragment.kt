/*
 * Shows a vertical list of top-up options and opens a payment screen when one is chosen. The view
 * model's state flow decides whether the spinner, the content or an error snackbar is shown. Its
 * event flow carries the navigation request. Both flows are collected with the view lifecycle
 * owner. A tap in the adapter goes to the view model, which answers with a GoToPay event. The
 * fragment then fills in the tracking parameters, sends the start event and swaps in the payment
 * fragment.
 */
package com.syletia.olx.monetization.presentation.topup

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.norravia.common.core.android.collectLatestLifecycleFlow
import com.norravia.common.extensions.openActionView
import com.norravia.common.extensions.viewBinding
import com.norravia.common.util.TrackingHelper
import com.norravia.common.util.TrackingHelperParameters
import com.norravia.ui.common.SpaceItemDecoration
import com.syletia.olx.monetization.R
import com.syletia.olx.monetization.databinding.TopUpFragmentBinding
import com.syletia.olx.monetization.presentation.common.TitleDelegate
import com.syletia.olx.monetization.presentation.pricings.PayFragment
import com.syletia.olx.monetization.presentation.topup.viewmodel.TopUpViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Optional
import javax.inject.Inject
import javax.inject.Named

@AndroidEntryPoint
class TopUpFragment : Hilt_TopUpFragment(R.layout.top_up_fragment) {

    /**
     * When this Optional is empty, taps on the disclaimer text do nothing.
     */
    @Inject
    @Named("top_up_ua_disclaimer_url")
    lateinit var topUpUaDisclaimerUrl: Optional<String>

    @Inject
    lateinit var trackingHelper: TrackingHelper

    @Inject
    lateinit var trackingHelperParameters: TrackingHelperParameters

    private val viewModel: TopUpViewModel by viewModels()
    private val binding by viewBinding(TopUpFragmentBinding::bind)

    private var title by TitleDelegate()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        title = getString(com.norravia.ui.R.string.multipay_top_up_title)

        binding.topUpList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.topUpList.addItemDecoration(
            SpaceItemDecoration(
                binding.topUpList.resources.getDimensionPixelSize(
                    com.norravia.ui.R.dimen.olx_grid_16
                )
            )
        )
        // Selections go straight to the view model, and the fragment learns what to do next only
        // through uiEvents.
        val adapter = TopUpsAdapter(viewModel::onTopUpSelected)
        binding.topUpList.adapter = adapter

        // Passing viewLifecycleOwner ties collection to the view, which render and onEvent rely on
        // because they touch binding and requireView.
        collectLatestLifecycleFlow(viewLifecycleOwner, viewModel.uiState, ::render)
        collectLatestLifecycleFlow(viewLifecycleOwner, viewModel.uiEvents, ::onEvent)
    }

    override fun onResume() {
        super.onResume()
        // This is set on every resume, so coming back from the payment screen through the back
        // stack restores this screen name on the shared parameters object.
        trackingHelperParameters.screenName = "wallet_topup_choice"
    }

    /**
     * The cast depends on the TopUpsAdapter set in onViewCreated, so this must only run after
     * that.
     */
    private fun renderTopUps(state: TopUpViewModel.UiState.Success) {
        (binding.topUpList.adapter as TopUpsAdapter).setData(state.topUps)
    }

    private fun render(uiState: TopUpViewModel.UiState) {
        // Loading is matched by equality and the other states by type. A state that matches none
        // of the branches leaves every view as it was.
        if (uiState == TopUpViewModel.UiState.Loading) {
            binding.loading.visibility = View.VISIBLE
            binding.contentContainer.visibility = View.GONE
        } else if (uiState is TopUpViewModel.UiState.Success) {
            binding.loading.visibility = View.GONE
            binding.contentContainer.visibility = View.VISIBLE
            binding.topUpFundsInfo.visibility = if (uiState.showFundInfo) View.VISIBLE else View.GONE
            binding.showUaFundsUaDisclaimer.visibility = if (uiState.showUaTopUpDisclaimer) View.VISIBLE else View.GONE
            // The listener is set again on each Success render, and each call replaces the
            // previous one.
            binding.item14Text.setOnClickListener {
                // Opens the disclaimer page only when a URL is configured
                topUpUaDisclaimerUrl.ifPresent {
                    openActionView(
                        requireContext(),
                        it
                    )
                }
            }
            renderTopUps(uiState)
        } else if (uiState is TopUpViewModel.UiState.Error) {
            // The content container is left as it was, so after a Loading state it stays hidden
            // behind the snackbar.
            binding.loading.visibility = View.GONE
            Snackbar.make(requireView(), uiState.message.toString(), Snackbar.LENGTH_SHORT).show()
        }
    }

    private fun onEvent(event: TopUpViewModel.UiEvent) {
        when (event) {
            is TopUpViewModel.UiEvent.GoToPay -> {
                // The Triple holds the product id, a fixed product label and the discount flag. It
                // must be written before the tracking call below reads the shared parameters.
                trackingHelperParameters.features.product = Triple(
                    event.productId,
                    "topupaccount",
                    event.discounted
                )
                trackingHelper.trackTopUpPaymentStartEvent(
                    trackingHelperParameters
                )
                // Adding to the back stack lets Back return to this list. The single product id is
                // wrapped in a one-element list for the payment fragment.
                parentFragmentManager.beginTransaction().apply {
                    replace(R.id.content, PayFragment.newInstance(listOf(event.productId)))
                    addToBackStack(null)
                    commit()
                }
            }
        }
    }

    companion object {
        /**
         * firstTime defaults to false and is stored in the arguments under FIRST_TIME.
         */
        fun newInstance(firstTime: Boolean = false): TopUpFragment = TopUpFragment().apply {
            arguments = bundleOf(
                FIRST_TIME to firstTime
            )
        }

        private const val FIRST_TIME = "first_time"
    }
}
