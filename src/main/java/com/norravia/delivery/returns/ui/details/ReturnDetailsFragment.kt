/*
 * Shows the details of one return as a Compose screen and turns the user's actions there into
 * navigation, tracking, opened links and a web payment flow. The fragment is built through
 * newInstance, whose argument bundle carries the return id and the seller flag. The view model
 * supplies the UI state and a stream of one-off events. onCreate registers the payment launcher,
 * onCreateView hands the callbacks to ReturnDetailsScreen, and onViewCreated collects events while
 * the view is started. A PayForTheReturn event launches the web flow, and a successful result
 * makes the view model reload the return.
 */
package com.norravia.delivery.returns.ui.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.norravia.common.tracker.extraData
import com.norravia.customtabshelper.openUrl
import com.norravia.delivery.domain.useCase.FormatPrice
import com.norravia.delivery.returns.data.model.Return
import com.norravia.delivery.returns.extensions.navigateToNewFragment
import com.norravia.delivery.returns.tracking.TrackingEvent
import com.norravia.delivery.returns.ui.ProvideDateTimeFormatters
import com.norravia.delivery.returns.ui.confirmation.ConfirmationFragment
import com.norravia.delivery.returns.ui.howReturnsWork.HowReturnsWorkBottomSheet
import com.norravia.delivery.returns.ui.overview.ReturnsOverviewFragment
import com.norravia.delivery.webview.WebActivityParams
import com.norravia.delivery.webview.WebViewProvider
import com.norravia.design.core.compose.OlxTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ReturnDetailsFragment : Hilt_ReturnDetailsFragment() {

    /**
     * viewModels() scopes the view model to this fragment, so its state survives configuration
     * changes.
     */
    private val viewModel: ReturnDetailsViewModel by viewModels()

    @Inject
    lateinit var webViewProvider: WebViewProvider

    /**
     * Assigned only in onCreate, so onPayForReturn must not run before it.
     */
    private lateinit var webViewLauncher: ActivityResultLauncher<WebActivityParams>

    private val isSeller: Boolean
        get() {
            // Read from the arguments on every access instead of being cached. It throws if the
            // flag is absent or not a Boolean, so the fragment must be created through newInstance
            // or given the same key.
            return arguments?.get(RETURNS_OVERVIEW_EXTRA_IS_SELLER) as? Boolean
                ?: throw IllegalStateException("Is seller missing!!")
        }

    companion object {
        private const val HelpCenterText = "https://support.example/hc/requests/new?ticket_form_id=100000"
        const val RETURNS_OVERVIEW_DETAIL_TAG_NAME = "returns_overview_tag_name"
        const val RETURNS_OVERVIEW_EXTRA_IS_SELLER = "extra_return_is_seller"
        const val RETURNS_OVERVIEW_EXTRA_RETURN_ID = "extra_return_id"

        /**
         * Stores the return id with putString and the seller flag with putBoolean under the keys
         * above; the isSeller getter reads the flag back by the same key.
         */
        fun newInstance(
            returnId: String,
            isSeller: Boolean
        ): ReturnDetailsFragment {
            val fragment = ReturnDetailsFragment()
            val bundle = Bundle()
            bundle.putString(RETURNS_OVERVIEW_EXTRA_RETURN_ID, returnId)
            bundle.putBoolean(RETURNS_OVERVIEW_EXTRA_IS_SELLER, isSeller)
            fragment.arguments = bundle
            return fragment
        }
    }

    @Inject lateinit var formatPrice: FormatPrice

    private fun navigateToOverviewScreen() {
        navigateToNewFragment(ReturnsOverviewFragment(), RETURNS_OVERVIEW_DETAIL_TAG_NAME)
    }

    /**
     * The seller flag here comes from the view model checking the return's seller id, not from the
     * fragment argument.
     */
    private fun onClickHowReturnsWork(createReturn: Return) {
        HowReturnsWorkBottomSheet.newInstance(
            isSeller = viewModel.isSellerBySellerId(createReturn.sellerInfo.id),
            adId = createReturn.adInfo.id.toString(),
            sellerId = createReturn.sellerInfo.id
        ).show(parentFragmentManager, null)
    }

    /**
     * Maps the payment and redirect URLs into the params of the web contract; the outcome arrives
     * in the callback registered in onCreate.
     */
    private fun onPayForReturn(event: ReturnDetailsUiEvent.PayForTheReturn) {
        val params = WebActivityParams(
            paymentUrl = event.payment.payment,
            redirectUrl = event.payment.redirectAfterPayment
        )
        webViewLauncher.launch(params)
    }

    private fun openConfirmDetails(returnItem: Return) {

        viewModel.trackerHelper.event(
            TrackingEvent.CLICK_CONFIRM_DETAILS_1STEP,
            returnItem.adInfo.id.toString(),
            returnItem.sellerInfo.id
        )

        // Recomputed from this return's seller id rather than taken from the isSeller argument.
        val isSeller = viewModel.isSellerBySellerId(returnItem.sellerInfo.id)

        // Opens confirmation for this return, marked as not yet completed.
        navigateToNewFragment(
            ConfirmationFragment::class.java,
            "confirmation_tag_name",
            bundle = bundleOf(
                "confirmation_extra_return_id" to returnItem.id,
                "confirmation_extra_confirmation_completed" to false,
                "confirmation_extra_is_seller" to isSeller
            )
        )
    }

    private fun openUrl(url: String) {
        requireActivity().openUrl(url)
    }

    private fun openWriteToUsLink() {
        // Unlike the confirmation path, this choice uses the seller flag from the fragment
        // arguments.
        val event = if (isSeller)
            TrackingEvent.CLICK_WRITE_TO_US_AS_SELLER.event
        else
            TrackingEvent.CLICK_WRITE_TO_US_AS_BUYER.event

        viewModel.tracker.event(event) {
            userId(this)
            userInfo(this)
            // The ad id is attached only while the state is Success; in any other state null is
            // passed.
            extraData("ad_id", (viewModel.uiState.value as? ReturnDetailsUiState.Success)?.mReturn?.adInfo?.id)
        }
        // The help-center link is opened after the tracking event is sent.
        openUrl(HelpCenterText)
    }

    fun onBackPressed() {
        // Pops the activity's back stack; does nothing if the fragment is detached.
        activity?.supportFragmentManager?.popBackStack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The launcher is registered here because registerForActivityResult must be called before
        // the fragment is started.
        super.onCreate(savedInstanceState)
        // Reload the return once the web payment flow reports success
        webViewLauncher = registerForActivityResult(webViewProvider.webViewContract) { isSuccess ->
            if (isSuccess) {
                // A failed or cancelled payment leaves the current state untouched.
                viewModel.refreshReturnDetails()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Builds the UI with a ComposeView instead of inflating a layout.
        return ComposeView(requireContext()).apply {
            setContent {
                OlxTheme {
                    ProvideDateTimeFormatters {
                        // openAd and sendMessage share the same handler, which opens the given URL
                        // from the activity.
                        ReturnDetailsScreen(
                            viewModel = viewModel,
                            onBackPressed = ::onBackPressed,
                            navigateToReturnOverview = ::navigateToOverviewScreen,
                            onClickContactUs = ::openWriteToUsLink,
                            onClickConfirmDetails = ::openConfirmDetails,
                            onClickHowReturnsWork = ::onClickHowReturnsWork,
                            formatPrice = formatPrice::invoke,
                            openAd = ::openUrl,
                            sendMessage = ::openUrl
                        )
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarts when it
            // returns, so no event is handled while the view is stopped.
            viewLifecycleOwner.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                // PayForTheReturn is the only event type handled here.
                viewModel.uiEvent.collect { uiEvent ->
                    when (uiEvent) {
                        is ReturnDetailsUiEvent.PayForTheReturn -> {
                            onPayForReturn(uiEvent)
                        }
                    }
                }
            }
        }
    }
}
