/*
 * Shows the return-confirmation step as a Compose screen backed by ConfirmationViewModelImpl, and
 * maps the screen's callbacks to fragment actions: go back, cancel, pick a service point, and
 * redirect after a cancel reason. Choosing a point tracks the click, builds ServicePointParams
 * from the view model's return overview and current selection, and launches the point picker. The
 * picker's result is mapped and passed to viewModel.selectPoint. When the view model's
 * hasReviewedDetails flow emits true, the fragment opens SummaryFragment with the return id and
 * then tells the view model the flag was consumed.
 */
package com.norravia.delivery.returns.ui.confirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.norravia.delivery.domain.useCase.FormatPrice
import com.norravia.delivery.pointpicker.pub.PaymentMethod
import com.norravia.delivery.pointpicker.pub.PointPickerProvider
import com.norravia.delivery.pointpicker.pub.ServicePointParams
import com.norravia.delivery.pointpicker.pub.ServicePointRepositoryType
import com.norravia.delivery.pointpicker.pub.TrackingFlag
import com.norravia.delivery.pointpicker.pub.TrackingSpec
import com.norravia.delivery.pointpicker.pub.getOldFlowTrackingEvents
import com.norravia.delivery.pointpicker.pub.getOldTrackingData
import com.norravia.delivery.returns.CustomFragmentFactory
import com.norravia.delivery.returns.domain.model.PriceCode
import com.norravia.delivery.returns.extensions.getValueByCode
import com.norravia.delivery.returns.extensions.navigateToNewFragment
import com.norravia.delivery.returns.extensions.toFocusAddressDTO
import com.norravia.delivery.returns.servicepointwiring.ServicePointUnifiedMapper
import com.norravia.delivery.returns.tracking.TrackerHelper
import com.norravia.delivery.returns.tracking.TrackingEvent
import com.norravia.delivery.returns.ui.components.redirectToReturnsOverviewFragment
import com.norravia.delivery.returns.ui.servicepoint.ServicePointUiState
import com.norravia.delivery.returns.ui.summary.SummaryFragment
import com.norravia.design.core.compose.withOlxTheme
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject

/**
 * The constructor registry is optional. When it is null, onCreateView falls back to the activity's
 * registry, so a caller can supply its own registry for picker results.
 */
@AndroidEntryPoint
class ConfirmationFragment(private val activityResultRegistry: ActivityResultRegistry?) :
    Hilt_ConfirmationFragment() {

    @Inject
    lateinit var trackerHelper: TrackerHelper

    @Inject
    lateinit var customFragmentFactory: CustomFragmentFactory

    @Inject
    lateinit var formatPrice: FormatPrice

    @Inject
    lateinit var servicePointUnifiedMapper: ServicePointUnifiedMapper

    /**
     * This is assigned in onCreateView. Calling choosePickUpPoint before the first view is created
     * would throw, because the lateinit launcher is still unset.
     */
    private lateinit var servicePointActivity: ActivityResultLauncher<ServicePointParams>

    @Inject
    lateinit var locale: Locale

    @Inject
    lateinit var pointPickerProvider: PointPickerProvider

    private val viewModel: ConfirmationViewModelImpl by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The factory is set on the activity's fragment manager before super.onCreate. Any
        // fragment that manager instantiates from then on is built by customFragmentFactory rather
        // than the default factory.
        requireActivity().supportFragmentManager.fragmentFactory = customFragmentFactory
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The supplied registry takes priority over the activity's. In the callback below, a null
        // picker result is ignored. A non-null result is converted by servicePointUnifiedMapper
        // before it reaches the view model.
        val registry = activityResultRegistry ?: requireActivity().activityResultRegistry
        // Registration happens on the first onCreateView only, and the launcher must exist
        // before choosePickUpPoint can launch it.
        if (!::servicePointActivity.isInitialized) servicePointActivity = registerForActivityResult(
            pointPickerProvider.pointPickerContract,
            registry
        ) { result ->
            result?.let { viewModel.selectPoint(servicePointUnifiedMapper.toServicePointDetailed(it)) }
        }

        // The collector is bound to the view lifecycle and runs only while the view is at least
        // STARTED. Each new view creates a new collector.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.hasReviewedDetails.collect { hasReviewedDetails ->
                if (hasReviewedDetails) {
                    val bundle = Bundle().apply {
                        // Only the return id is forwarded; the summary screen receives no other
                        // argument.
                        putString("summary_extra_return_id", viewModel.returnOverview.id)
                    }

                    navigateToNewFragment(
                        SummaryFragment::class.java,
                        "summary_tag_name",
                        bundle = bundle
                    )

                    // Resetting the flag after navigating prevents a later collection of the same
                    // true value from pushing SummaryFragment a second time.
                    viewModel.onReviewedDetailsConsumed()
                }
            }
        }

        val view = ComposeView(requireContext())
        view.withOlxTheme {
            // The screen receives the view model directly, and the fragment methods below are
            // passed in as callbacks.
            ConfirmationScreen(
                viewModel = viewModel,
                onBack = this::onBackPressed,
                onCancelReturn = this::onClickCancel,
                onChooseServicePoint = this::choosePickUpPoint,
                onClickCancelReason = {
                    activity?.redirectToReturnsOverviewFragment(this)
                },
                isSeller = viewModel.isSeller,
                formatPrice = formatPrice::invoke
            )
        }
        return view
    }

    /**
     * The cancel click is tracked with the ad id and seller id, then handled exactly like a back
     * press.
     */
    private fun onClickCancel() {
        trackerHelper.event(
            TrackingEvent.CLICK_CANCEL_WHILE_CONFIRMING_DETAILS,
            viewModel.returnOverview.adInfo.id.toString(),
            viewModel.returnOverview.sellerInfo.id
        )
        onBackPressed()
    }

    private fun onBackPressed() {
        // If the fragment is detached, activity is null and nothing is popped.
        activity?.supportFragmentManager?.popBackStack()
    }

    private fun choosePickUpPoint() {
        trackerHelper.event(
            TrackingEvent.CLICK_ON_CHOOSE_SERVICE_POINT,
            viewModel.returnOverview.adInfo.id.toString(),
            viewModel.returnOverview.sellerInfo.id
        )

        // A focus address is sent only when the current state is Selected. In any other state
        // focusTo stays null and the picker receives no focus point.
        val focusTo =
            (viewModel.servicePointState.value as? ServicePointUiState.Selected)?.servicePoint?.toFocusAddressDTO(
                locale
            )
        // This yields an amount-to-currency pair. It is null when the order has no price or no
        // SERVICE_FEE_PRICE entry.
        val servicePointFee =
            viewModel.returnOverview.order.price?.getValueByCode(PriceCode.SERVICE_FEE_PRICE)
                ?.let { it.value.amount to it.value.currency }

        // The repository type is fixed to RETURNS and the payment method to COD, with no net
        // prices, countries or delivery cost. The old-flow tracking event names are copied with
        // return-specific overrides, and seller_id is appended to the tracking data.
        val params = ServicePointParams(
            adId = viewModel.returnOverview.adInfo.id.toString(),
            repositoryType = ServicePointRepositoryType.RETURNS,
            isSellerApp = viewModel.isSeller,
            paymentMethod = PaymentMethod.COD,
            focusTo = focusTo,
            netPrices = null,
            countriesList = emptyList(),
            deliveryCost = null,
            currentCountryCode = "",
            fulfillmentId = viewModel.fulfillmentId.value,
            userId = viewModel.returnOverview.sellerInfo.id,
            trackingSpec = TrackingSpec(
                events = getOldFlowTrackingEvents(
                    isSeller = viewModel.isSeller,
                    repositoryType = ServicePointRepositoryType.RETURNS
                ).copy(
                    pointPickerScreenSource = "delivery_return_%s",
                    pointPickerMap = "delivery_return_map",
                    pointPickerList = "delivery_return_list",
                    pointPickerListPointSelect = "delivery_return_list_point_select",
                    pointPickerMapPointSelect = "delivery_return_map_point_select",
                    pointPickerCancel = "delivery_return_point_cancel"
                ),
                trackingData = getOldTrackingData(
                    adId = viewModel.returnOverview.adInfo.id.toString(),
                    country = null,
                    netPrices = null,
                    isSellerApp = viewModel.isSeller,
                    servicePointsFee = servicePointFee
                ) + ("seller_id" to viewModel.returnOverview.sellerInfo.id),
                requiredTrackingFlags = listOf(
                    TrackingFlag.SELLER_TYPE,
                    TrackingFlag.USER_ID
                )
            )
        )

        // The result comes back through the callback registered in onCreateView. It is not
        // returned from this call.
        servicePointActivity.launch(params)
    }

    companion object {
        const val RETURN_ID_KEY = "confirmation_extra_return_id"
        const val IS_SELLER_KEY = "confirmation_extra_is_seller"
        const val CONFIRMATION_COMPLETED_KEY = "confirmation_extra_confirmation_completed"
        const val CONFIRMATION_TAG_NAME = "confirmation_tag_name"
    }
}
