/*
 * Shows the details of one return as a Compose screen and routes its callbacks to navigation,
 * tracking, URL opening and in-app payment. The return id and seller flag arrive as fragment
 * arguments set by newInstance. The view model sends payment requests as one-off events, which are
 * collected while the view is at least started. Each payment request launches the web view
 * contract, and a successful result makes the view model refresh the return details.
 */
package com.norravia.delivery.returns.details.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.norravia.common.tracker.extraData
import com.norravia.customtabshelper.openUrl
import com.norravia.delivery.returns.extensions.navigateToNewFragment
import com.norravia.delivery.returns.model.ReturnOverview
import com.norravia.delivery.returns.overview.ui.ReturnsOverviewFragment
import com.norravia.delivery.returns.tracking.TrackingEvent
import com.norravia.delivery.returns.webview.WebActivityParams
import com.norravia.delivery.returns.webview.WebViewProvider
import com.norravia.design.core.compose.OlxTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
internal class DetailsFragment : Hilt_DetailsFragment() {

    @Inject
    lateinit var webViewProvider: WebViewProvider
    private val viewModel: DetailsViewModel by viewModels()

    /**
     * This is read from the arguments on every access rather than cached. A fragment built without
     * newInstance, or with a non-Boolean under this key, fails here with IllegalStateException.
     */
    private val isSeller: Boolean
        get() = arguments?.get(RETURNS_OVERVIEW_EXTRA_IS_SELLER) as? Boolean
            ?: throw IllegalStateException("Is seller missing!!")

    private lateinit var webViewLauncher: ActivityResultLauncher<WebActivityParams>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Activity-result registration is only allowed before the fragment is started, so it
        // happens here and not in a click handler. A false result leaves the shown details
        // unchanged.
        webViewLauncher = registerForActivityResult(
            webViewProvider.webViewContract
        ) { isSuccess ->
            if (isSuccess) {
                viewModel.refreshReturnDetails()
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
                // Both onLinkClick and openUrl go to the same activity-level URL opener.
                DetailsScreen(
                    isSeller = isSeller,
                    viewModel = viewModel,
                    onBackPressed = ::onBackPressed,
                    onClickReturnItem = ::navigateToOverviewScreen,
                    openWriteToUsLink = ::openWriteToUsLink,
                    openConfirmDetails = ::openConfirmDetails,
                    onClickHowReturnsWork = ::onClickHowReturnsWork,
                    formatPrice = formatPrice::invoke,
                    onLinkClick = ::openUrl,
                    openUrl = ::openUrl
                )
            }
        }
    }

    private fun openUrl(url: String) {
        requireActivity().openUrl(url)
    }

    private fun navigateToOverviewScreen() {
        navigateToNewFragment(ReturnsOverviewFragment(), RETURNS_OVERVIEW_DETAIL_TAG_NAME)
    }

    @Suppress("UNUSED_PARAMETER")
    override fun openReturnsOverviewDetails(returnItem: ReturnOverview) = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle stops collecting when the view drops below STARTED and restarts on
            // return. Because of this, no payment web view is launched while the fragment is
            // stopped. Collection follows the view lifecycle, not the fragment's.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiEvent.collect { event ->
                    when (event) {
                        is DetailsUiEvent.PayForTheReturn -> onPayForReturn(event)
                    }
                }
            }
        }
    }

    private fun onPayForReturn(event: DetailsUiEvent.PayForTheReturn) {
        // Copies the payment URL and the post-payment redirect from the event into the launcher
        // parameters.
        val webActivityParams = WebActivityParams(
            url = event.payment.payment,
            redirectAfterPayment = event.payment.redirectAfterPayment
        )
        webViewLauncher.launch(webActivityParams)
    }

    private fun openWriteToUsLink() {
        // The tracking event is chosen by role. isSeller throws here as well if the argument is
        // missing.
        val userTrackingEvent = if (isSeller) {
            TrackingEvent.CLICK_WRITE_TO_US_AS_SELLER.event
        } else {
            TrackingEvent.CLICK_WRITE_TO_US_AS_BUYER.event
        }
        tracker.event(userTrackingEvent) {
            userId()
            userInfo()
            // The ad id is filled only when the current state is Success. While the screen is
            // loading or has failed, it is sent as null.
            extraData("ad_id", (viewModel.uiState.value as? DetailsUiState.Success)?.returnItem?.adInfo?.id)
        }
        requireActivity().openUrl(HelpCenterText)
    }

    fun onBackPressed() {
        // Pops the top entry of the activity's back stack. If the fragment is not attached,
        // activity is null and nothing happens.
        activity?.supportFragmentManager?.popBackStack()
    }

    companion object {
        const val RETURNS_OVERVIEW_DETAIL_TAG_NAME = "returns_overview_tag_name"
        const val RETURNS_OVERVIEW_EXTRA_IS_SELLER = "extra_return_is_seller"
        const val RETURNS_OVERVIEW_EXTRA_RETURN_ID = "extra_return_id"
        private const val HelpCenterText =
            "https://helpcenter.example/hc/pl/requests/new?ticket_form_id=227685"
        /**
         * Writes the id and seller flag under the companion keys. This fragment reads only the
         * seller flag back itself.
         */
        fun newInstance(returnId: String, isSeller: Boolean): DetailsFragment {
            val fragment = DetailsFragment()
            val args = Bundle()
            args.putString(RETURNS_OVERVIEW_EXTRA_RETURN_ID, returnId)
            args.putBoolean(RETURNS_OVERVIEW_EXTRA_IS_SELLER, isSeller)
            fragment.arguments = args
            return fragment
        }
    }
}
