/*
 * Hosts the Compose confirmation screen of a return and connects its callbacks to tracking, back
 * navigation and an external point picker opened for a result. onCreate installs the injected
 * fragment factory. onCreateView then registers the picker launcher, starts watching
 * hasReviewedDetails to move on to SummaryFragment, and returns the ComposeView. A picked point is
 * mapped and passed to viewModel.selectPoint. choosePickUpPoint depends on that earlier
 * registration, so the screen can only open the picker after onCreateView.
 */
package com.norravia.delivery.returns.confirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.norravia.delivery.pointpicker.pub.PaymentMethod
import com.norravia.delivery.pointpicker.pub.PointPickerProvider
import com.norravia.delivery.pointpicker.pub.ServiceFeeDTO
import com.norravia.delivery.pointpicker.pub.ServicePointParams
import com.norravia.delivery.pointpicker.pub.ServicePointRepositoryType
import com.norravia.delivery.returns.CustomFragmentFactory
import com.norravia.delivery.returns.domain.usecase.FormatPriceUseCase
import com.norravia.delivery.returns.extensions.navigateToNewFragment
import com.norravia.delivery.returns.extensions.toFocusAddressDTO
import com.norravia.delivery.returns.model.PriceCode
import com.norravia.delivery.returns.model.getValueByCode
import com.norravia.delivery.returns.servicepoint.ui.ServicePointUiState
import com.norravia.delivery.returns.servicepointwiring.ServicePointUnifiedMapper
import com.norravia.delivery.returns.summary.SummaryFragment
import com.norravia.delivery.returns.tracking.TrackerHelper
import com.norravia.delivery.returns.tracking.TrackingEvent
import com.norravia.delivery.returns.ui.redirectToReturnsOverviewFragment
import com.norravia.design.core.compose.withOlxTheme
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
internal class ConfirmationFragment(private val activityResultRegistry: ActivityResultRegistry?) :
    Hilt_ConfirmationFragment() {
    private val viewModel: ConfirmationViewModelImpl by viewModels()

    private lateinit var servicePointActivity: ActivityResultLauncher<ServicePointParams>

    @Inject
    lateinit var formatPrice: FormatPriceUseCase

    @Inject
    lateinit var pointPickerProvider: PointPickerProvider

    @Inject
    lateinit var servicePointUnifiedMapper: ServicePointUnifiedMapper

    @Inject
    lateinit var locale: Locale

    @Inject
    lateinit var trackerHelper: TrackerHelper

    @Inject
    lateinit var customFragmentFactory: CustomFragmentFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        // The activity's fragment manager gets customFragmentFactory before super.onCreate runs,
        // so fragments that manager creates from then on are built by the injected factory.
        requireActivity().supportFragmentManager.fragmentFactory = customFragmentFactory
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val finalRegistry = activityResultRegistry ?: requireActivity().activityResultRegistry
        // Registration happens on the first view creation only, so the launcher is only usable after
        // onCreateView has run; choosePickUpPoint would throw on the lateinit field before that.
        if (!::servicePointActivity.isInitialized) servicePointActivity = registerForActivityResult(
            pointPickerProvider.pointPickerContract, finalRegistry
        ) {
            // A null picker result is ignored. Otherwise the point is turned into its detailed
            // form and handed to viewModel.selectPoint.
            it?.let {
                servicePointUnifiedMapper.toServicePointDetailed(it)
                    .let { parsedItem ->
                        viewModel.selectPoint(parsedItem)
                    }
            }
        }

        // Collection is bound to the view's lifecycle and is suspended while the view is below
        // STARTED, so navigation is not attempted in the background.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.hasReviewedDetails.collect {
                if (it) {
                    val extras = Bundle().apply {
                        // SummaryFragment receives the return id under its own key, taken from the
                        // overview that is currently loaded.
                        putString("summary_extra_return_id", viewModel.returnOverview.id)
                    }

                    navigateToNewFragment(
                        fragmentClass = SummaryFragment::class.java,
                        tag = "summary_tag_name",
                        extras = extras
                    )
                    // The view model is told after navigation so it can clear the flag. A value
                    // that stayed true would navigate again whenever the view is recreated and
                    // collection restarts.
                    viewModel.onReviewedDetailsConsumed()
                }
            }
        }

        return ComposeView(requireContext()).apply {
            withOlxTheme {
                // The callbacks are positional, so their order matters: back, cancel, choose
                // point, then the redirect to the returns overview.
                ConfirmationScreen(
                    viewModel = viewModel,
                    ::onBackPressed,
                    ::onClickCancel,
                    ::choosePickUpPoint,
                    {
                        // Does nothing once the fragment is detached and activity is null.
                        activity?.let { redirectToReturnsOverviewFragment(it, this@ConfirmationFragment) }
                    },
                    viewModel.isSeller,
                    formatPrice::invoke,
                )
            }
        }
    }

    private fun onBackPressed() {
        // Pops the activity's back stack; this is a no-op when the fragment has no activity.
        activity?.supportFragmentManager?.popBackStack()
    }

    /**
     * Cancel records a tracking event with the ad and seller ids and then behaves exactly like
     * back.
     */
    private fun onClickCancel() {
        trackerHelper.event(
            TrackingEvent.CLICK_CANCEL_WHILE_CONFIRMING_DETAILS,
            viewModel.returnOverview.adInfo.id.toString(),
            viewModel.returnOverview.sellerInfo.id
        )
        onBackPressed()
    }

    private fun choosePickUpPoint() {
        trackerHelper.event(
            TrackingEvent.CLICK_ON_CHOOSE_SERVICE_POINT,
            viewModel.returnOverview.adInfo.id.toString(),
            viewModel.returnOverview.sellerInfo.id
        )
        // A focus address is sent only while the state is Selected. In any other state it is null
        // and the picker opens with no focus.
        val currentSelectedPointAddress =
            (viewModel.servicePointState.value as? ServicePointUiState.Selected)?.servicePoint?.toFocusAddressDTO(
                locale
            )
        // The fee is built only when the order's price list has a SERVICE_FEE_PRICE entry;
        // otherwise serviceFeeDTO is null.
        val pickupFee = viewModel.returnOverview.order.price
            ?.getValueByCode(PriceCode.SERVICE_FEE_PRICE)
            ?.let {
                ServiceFeeDTO(
                    amount = it.value.amount,
                    currency = it.value.currency
                )
            }
        // The request always uses the RETURNS repository with COD, with forCalculation set to
        // false and an empty id list. fulfillmentId is the flow's value at the moment of the tap.
        servicePointActivity.launch(
            ServicePointParams(
                itemId = viewModel.returnOverview.adInfo.id.toString(),
                repositoryType = ServicePointRepositoryType.RETURNS,
                forCalculation = false,
                paymentMethod = PaymentMethod.COD,
                serviceFeeDTO = pickupFee,
                focusAddress = currentSelectedPointAddress,
                focusedDeliveryPointId = null,
                deliveryPointIds = emptyList(),
                null,
                origin = "",
                fulfillmentId = viewModel.fulfillmentId.value,
                sellerId = viewModel.returnOverview.sellerInfo.id,
            )
        )
    }

    /**
     * Argument keys and the back-stack tag for this screen, shared as constants.
     */
    companion object {
        internal const val CONFIRMATION_EXTRA_RETURN_ID = "confirmation_extra_return_id"
        internal const val CONFIRMATION_EXTRA_IS_SELLER = "confirmation_extra_is_seller"
        internal const val CONFIRMATION_EXTRA_CONFIRMATION_COMPLETED = "confirmation_extra_confirmation_completed"
        internal const val CONFIRMATION_TAG_NAME = "confirmation_tag_name"
    }
}
