/*
 * Hosts the return details screen in a Compose view and wires its callbacks to tracking,
 * navigation, a shared bottom sheet and an in-app web payment flow. The return id and seller flag
 * arrive as fragment arguments set by newInstance, and isSeller reads the flag back. onCreate
 * registers the web view launcher before any view exists. onViewCreated then collects one-off UI
 * events while the view is at least STARTED and forwards payment requests to that launcher, and a
 * successful payment result makes the view model reload the return details.
 */
package com.norravia.delivery.returns.ui.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.norravia.common.tracker.extraData
import com.norravia.customtabshelper.openUrl
import com.norravia.delivery.returns.data.model.ReturnOverview
import com.norravia.delivery.returns.domain.usecase.FormatPriceUseCase
import com.norravia.delivery.returns.extensions.navigateToNewFragment
import com.norravia.delivery.returns.tracking.TrackingEvent
import com.norravia.delivery.returns.ui.confirmation.ConfirmationFragment
import com.norravia.delivery.returns.ui.extendedbottomsheet.SafetyPackageBottomSheet
import com.norravia.delivery.returns.ui.overview.ReturnsOverviewFragment
import com.norravia.delivery.returns.viewmodel.SafetyPackageBottomSheetSharedViewModel
import com.norravia.delivery.returns.webview.WebActivityParams
import com.norravia.delivery.returns.webview.WebViewProvider
import com.norravia.design.core.compose.OlxTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
internal class DetailsFragment : Hilt_DetailsFragment() {

    companion object {
        const val RETURNS_OVERVIEW_EXTRA_RETURN_ID = "extra_return_id"
        const val RETURNS_OVERVIEW_EXTRA_IS_SELLER = "extra_return_is_seller"
        const val RETURNS_OVERVIEW_DETAIL_TAG_NAME = "returns_overview_tag_name"

        private const val HelpCenterText = "https://help.example/hc/requests/new?ticket_form_id=227685"

        /**
         * Build the fragment through this factory so the seller flag is present; without it
         * isSeller throws as soon as onCreateView composes the screen.
         */
        fun newInstance(
            returnId: String,
            isSeller: Boolean
        ): DetailsFragment {
            val fragment = DetailsFragment()
            fragment.arguments = Bundle().apply {
                putString(RETURNS_OVERVIEW_EXTRA_RETURN_ID, returnId)
                putBoolean(RETURNS_OVERVIEW_EXTRA_IS_SELLER, isSeller)
            }
            return fragment
        }
    }

    private val viewModel: DetailsViewModel by viewModels()

    /**
     * Activity-scoped, so the flags set in onClickHowReturnsWork live in an instance shared with
     * other fragments of the same activity rather than one tied to this fragment.
     */
    private val safetyPackageBottomSheetViewModel: SafetyPackageBottomSheetSharedViewModel by activityViewModels()

    @Inject
    lateinit var formatPrice: FormatPriceUseCase

    @Inject
    lateinit var webViewProvider: WebViewProvider

    /**
     * Assigned in onCreate; calling launch before that assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var webViewLauncher: ActivityResultLauncher<WebActivityParams>

    private fun isSeller(): Boolean {
        // The safe cast turns both a missing key and a non-Boolean value into null, which then
        // raises the exception.
        return arguments?.get(RETURNS_OVERVIEW_EXTRA_IS_SELLER) as? Boolean
            ?: throw IllegalStateException("Is seller missing!!")
    }

    private fun onClickHowReturnsWork(adId: String, sellerId: String) {
        viewModel.trackerHelper.event(
            event = TrackingEvent.CLICK_HOW_RETURNS_WORK,
            adId = adId,
            sellerId = sellerId
        )

        // Both flags are set before show so they are already in the shared view model when the
        // sheet is created. The seller flag comes from comparing sellerId in the view model, not
        // from the fragment argument, so it can differ from isSeller().
        safetyPackageBottomSheetViewModel.setReturn(true)
        safetyPackageBottomSheetViewModel.setSeller(viewModel.isSellerBySellerId(sellerId))
        val safetyPackageBottomSheetFragment = SafetyPackageBottomSheet()
        safetyPackageBottomSheetFragment.arguments = Bundle().apply {
            putString("ad_id", adId)
            putString("seller_id", sellerId)
        }
        safetyPackageBottomSheetFragment.show(parentFragmentManager, null)
    }

    private fun onPayForReturn(event: DetailsUiEvent.PayForTheReturn) {
        val webActivityParams = WebActivityParams(
            url = event.payment.payment,
            redirectUrl = event.payment.redirectAfterPayment
        )
        // The outcome arrives in the callback registered in onCreate.
        webViewLauncher.launch(webActivityParams)
    }

    private fun openConfirmDetails(returnItem: ReturnOverview) {
        viewModel.trackerHelper.event(
            TrackingEvent.CLICK_CONFIRM_DETAILS_1STEP,
            returnItem.adInfo.id.toString(),
            returnItem.sellerInfo.id
        )
        // As in onClickHowReturnsWork, the seller flag passed on is derived from the return's
        // seller id rather than from this fragment's argument.
        navigateToNewFragment(
            fragmentClass = ConfirmationFragment::class.java,
            fragmentTag = "confirmation_tag_name",
            bundle = bundleOf(
                "confirmation_extra_return_id" to returnItem.id,
                "confirmation_extra_confirmation_completed" to false, //always inserting pending state in first step
                "confirmation_extra_is_seller" to viewModel.isSellerBySellerId(returnItem.sellerInfo.id)
            )
        )
    }

    fun onBackPressed() {
        // Pops the activity's fragment manager back stack, not this fragment's parent manager.
        activity?.supportFragmentManager?.popBackStack()
    }

    private fun navigateToOverviewScreen() {
        navigateToNewFragment(ReturnsOverviewFragment(), RETURNS_OVERVIEW_DETAIL_TAG_NAME)
    }

    private fun openWriteToUsLink() {
        val eventName = if (isSeller()) TrackingEvent.CLICK_WRITE_TO_US_AS_SELLER.event else TrackingEvent.CLICK_WRITE_TO_US_AS_BUYER.event

        viewModel.tracker.event(eventName) {
            userId()
            userInfo()
            // The ad id is only known once the state is Success; while loading or after an error
            // the cast yields null and the ad id is recorded as null.
            val detailsSuccess = viewModel.uiState.value as? DetailsUiState.Success
            val adId = detailsSuccess?.returnItem?.adInfo?.id
            extraData("ad_id", adId)
        }
        // The same help-center address opens for buyers and sellers; only the tracked event name
        // depends on the role.
        requireActivity().openUrl(HelpCenterText)
    }

    private fun openUrl(url: String) {
        requireActivity().openUrl(url)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Result launchers must be registered before the fragment is started, hence here rather
        // than in onViewCreated. A false result, such as a cancelled or unfinished payment, leaves
        // the shown details unchanged.
        webViewLauncher = registerForActivityResult(webViewProvider.webViewContract) { result ->
            if (result)
                viewModel.refreshReturnDetails()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // isSeller() is read during composition, so a fragment created without the flag fails
        // here.
        return ComposeView(requireContext()).apply {
            setContent {
                OlxTheme {
                    DetailsScreen(
                        isSeller = isSeller(),
                        viewModel = viewModel,
                        onBackPressed = ::onBackPressed,
                        navigateToOverviewScreen = ::navigateToOverviewScreen,
                        onClickWriteToUs = ::openWriteToUsLink,
                        onOpenConfirmDetails = ::openConfirmDetails,
                        onClickHowReturnsWork = ::onClickHowReturnsWork,
                        formatPrice = formatPrice::invoke,
                        openAcceptedSellerLink = ::openUrl,
                        openUrl = ::openUrl
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled whenever the view drops below STARTED and restarts when it
            // returns, so events are not handled while the screen is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiEvent.collect { uiEvent ->
                    when (uiEvent) {
                        is DetailsUiEvent.PayForTheReturn -> {
                            onPayForReturn(uiEvent)
                        }
                    }
                }
            }
        }
    }
}
