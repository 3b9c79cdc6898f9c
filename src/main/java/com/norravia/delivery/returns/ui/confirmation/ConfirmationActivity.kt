/*
 * Hosts the return-confirmation screen, built with Compose, and sends the user on to a service
 * point picker or a summary fragment. The picker is opened through an activity-result launcher
 * registered in onCreate. Its chosen point flows back into viewModel.selectPoint, which the screen
 * observes. When the view model's hasReviewedDetails flag turns true, SummaryFragment is placed
 * over the content on the back stack. Back and cancel first pop that stack and only finish the
 * activity, with RESULT_CANCELED, when nothing is left to pop. Going to returns finishes with
 * RESULT_OK.
 */
package com.norravia.delivery.returns.ui.confirmation

import android.app.Activity
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import androidx.fragment.app.replace
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norravia.common.core.getOrNull
import com.norravia.delivery.domain.useCase.FormatPrice
import com.norravia.delivery.rebuild.geolocation.Coordinates
import com.norravia.delivery.rebuild.publicApi.Flow
import com.norravia.delivery.rebuild.publicApi.LocationBounds
import com.norravia.delivery.rebuild.publicApi.PointPickerContract
import com.norravia.delivery.rebuild.publicApi.PointPickerGeoSearchParams
import com.norravia.delivery.rebuild.publicApi.ServicePoint
import com.norravia.delivery.rebuild.publicApi.tracking.DefaultTrackingSpec
import com.norravia.delivery.rebuild.publicApi.tracking.TrackingFlag
import com.norravia.delivery.rebuild.publicApi.tracking.UserType
import com.norravia.delivery.returns.domain.model.PriceCode
import com.norravia.delivery.returns.extensions.getValueByCode
import com.norravia.delivery.returns.servicepointwiring.ServicePointMapper
import com.norravia.delivery.returns.tracking.TrackerHelper
import com.norravia.delivery.returns.tracking.TrackingEvent
import com.norravia.delivery.returns.ui.mapper.toServicePointDetailed
import com.norravia.delivery.returns.ui.servicepoint.ServicePointUiState
import com.norravia.delivery.returns.ui.summary.SummaryFragment
import com.norravia.design.core.compose.withOlxTheme
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import java.util.Optional
import javax.inject.Inject

@AndroidEntryPoint
internal class ConfirmationActivity : Hilt_ConfirmationActivity(), GoToReturnsListener {

    /**
     * Scoped to this activity through viewModels(), so the same instance survives configuration
     * changes and is shared by the Compose screen and the click handlers below.
     */
    private val viewModel: ConfirmationViewModelImpl by viewModels()

    /**
     * When a registry is present, the picker launcher is registered on it instead of the
     * activity's own activityResultRegistry.
     */
    @Inject
    lateinit var customActivityResultRegistry: Optional<ActivityResultRegistry>

    private lateinit var servicePointActivity: ActivityResultLauncher<PointPickerGeoSearchParams>

    @Inject
    lateinit var formatPrice: FormatPrice

    @Inject
    lateinit var servicePointMapper: ServicePointMapper

    @Inject
    lateinit var locale: Locale

    @Inject
    lateinit var trackerHelper: TrackerHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // AndroidX requires result launchers to be registered before the activity reaches STARTED,
        // so this has to happen in onCreate. A null result, such as the picker being closed
        // without a choice, leaves the selection unchanged.
        servicePointActivity = registerForActivityResult(
            contract = PointPickerContract(),
            registry = customActivityResultRegistry.getOrNull() ?: activityResultRegistry
        ) { servicePoint: ServicePoint? ->
            servicePoint?.let {
                viewModel.selectPoint(it.toServicePointDetailed())
            }
        }
        withOlxTheme {
            val hasReviewedDetails by viewModel.hasReviewedDetails.collectAsStateWithLifecycle()
            // Opens the summary once the details have been reviewed
            LaunchedEffect(hasReviewedDetails) {
                if (hasReviewedDetails) {
                    supportFragmentManager.commit {
                        replace<SummaryFragment>(
                            containerViewId = android.R.id.content,
                            args = bundleOf(
                                "summary_extra_return_id" to viewModel.returnOverview.id
                            )
                        )
                        // Putting the summary on the back stack is what lets onClickBack pop back
                        // to this screen instead of finishing.
                        addToBackStack("summary_tag_name")
                    }
                    viewModel.onReviewedDetailsConsumed()
                }
            }
            ConfirmationScreen(
                viewModel = viewModel,
                onClickBack = ::onClickBack,
                onClickCancel = ::onClickCancel,
                choosePickUpPoint = ::choosePickUpPoint,
                redirectToReturnsOverviewFragment = this@ConfirmationActivity::onGoToReturns,
                formatPrice = formatPrice::invoke
            )
        }
    }

    private fun choosePickUpPoint() {
        trackerHelper.event(
            event = TrackingEvent.CLICK_ON_CHOOSE_SERVICE_POINT,
            adId = viewModel.returnOverview.adInfo.id.toString(),
            sellerId = viewModel.returnOverview.sellerInfo.id
        )
        // The picker gets the current point only when the state is Selected and holds a non-null
        // point. Every other state sends null.
        val servicePoint = viewModel.servicePointState.value.let {
            when (it) {
                is ServicePointUiState.Selected -> {
                    it.servicePoint?.let { point -> servicePointMapper.fromServicePointDetailed(point) }
                }

                else -> null
            }
        }
        // Null when the order has no price list or no SERVICE_FEE_PRICE entry. Otherwise it is an
        // (amount, currency) pair used for tracking data.
        val serviceFee = viewModel.returnOverview.order.price
            ?.getValueByCode(PriceCode.SERVICE_FEE_PRICE)
            ?.let { Pair(it.value.amount, it.value.currency) }
        // userType compares isSeller to true, so a null or false value counts as Buyer. For
        // example, isSeller = null gives UserType.Buyer for both the tracking spec and the
        // tracking data.
        val params = PointPickerGeoSearchParams(
            flow = Flow.Returns,
            deliveryOperatorId = null,
            fulfillmentId = viewModel.fulfillmentId.value.orEmpty(),
            cod = "any",
            locationBounds = LocationBounds.Poland,
            trackingSpec = DefaultTrackingSpec(
                flow = Flow.SellerConfirmation,
                userType = when (viewModel.isSeller.value == true) {
                    true -> UserType.Seller
                    false -> UserType.Buyer
                },
                listOf(TrackingFlag.UserId, TrackingFlag.SellerType),
                buildTrackingData(
                    adId = viewModel.returnOverview.adInfo.id.toString(),
                    userType = when (viewModel.isSeller.value == true) {
                        true -> UserType.Seller
                        false -> UserType.Buyer
                    },
                    serviceFee = serviceFee
                )
            ),
            previouslySelectedServicePoint = servicePoint
        )
        servicePointActivity.launch(params)
    }

    private fun onClickBack() {
        // popBackStackImmediate returns false when the back stack is empty, which means the
        // summary is not showing. In that case the activity closes as cancelled.
        if (supportFragmentManager.popBackStackImmediate().not()) {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    private fun onClickCancel() {
        // Cancel only adds a tracking event. Its navigation is the same as back.
        trackerHelper.event(
            event = TrackingEvent.CLICK_CANCEL_WHILE_CONFIRMING_DETAILS,
            adId = viewModel.returnOverview.adInfo.id.toString(),
            sellerId = viewModel.returnOverview.sellerInfo.id
        )
        onClickBack()
    }

    /**
     * Called from the Compose screen's redirect callback and through GoToReturnsListener. It
     * reports success to the caller before closing.
     */
    override fun onGoToReturns() {
        setResult(RESULT_OK)
        finish()
    }

    companion object {
        const val CONFIRMATION_COMPLETED_KEY = "confirmation_extra_confirmation_completed"
    }
}

/**
 * Fixed bounds given to the picker as locationBounds. Because this is a getter, each access builds
 * a new LocationBounds from the two corner coordinates.
 */
val LocationBounds.Companion.Poland: LocationBounds
    get() = LocationBounds(
        Coordinates(48.629072, 13.846873), Coordinates(55.120611, 24.770110)
    )
