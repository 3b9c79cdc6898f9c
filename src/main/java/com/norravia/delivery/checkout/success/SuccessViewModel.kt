/*
 * Builds the checkout success screen's state once, from navigation data held in the saved state,
 * and reports a success page view when it is created. The private helpers assemble the ordered
 * list of next steps shown to the buyer. Three mandatory steps always come first, followed by
 * optional steps chosen by courier, payment method and claim window. The state is exposed
 * read-only and is never changed after construction.
 */
package com.norravia.delivery.checkout.success

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.norravia.common.core.android.CloseableCoroutineScope
import com.norravia.common.core.helpers.UserSession
import com.norravia.delivery.checkout.Checkout
import com.norravia.delivery.sectionflow.TrackingEvent
import com.norravia.delivery.sectionflow.TrackingParameter
import com.norravia.delivery.sectionflow.api.models.response.DurationWindow
import com.norravia.delivery.sectionflow.api.models.response.FlowMetadata
import com.norravia.delivery.sectionflow.api.models.response.PaymentMethod
import com.norravia.delivery.sectionflow.api.models.response.prefill.DeliveryData
import com.norravia.delivery.sectionflow.tracking.PageView
import com.norravia.delivery.sectionflow.tracking.TrackingHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class SuccessViewModel @Inject constructor(
    coroutineScope: CloseableCoroutineScope,
    savedStateHandle: SavedStateHandle,
    private val userSession: UserSession,
    @Checkout private val trackingHelper: TrackingHelper,
) : ViewModel(viewModelScope = coroutineScope) {

    /**
     * Throws when the argument is missing, so the screen must always be opened with this key set.
     * That means navData is never null afterwards.
     */
    private val navData: SuccessPageNavData = requireNotNull(savedStateHandle["ARG_SUCCESS_PAGE_NAV_DATA"])

    /**
     * Computed eagerly during construction, so userSession.userId is read once here and later
     * session changes are not reflected.
     */
    private val _state = MutableStateFlow(navData.successPageState())
    val state: StateFlow<SuccessPageState?> = _state.asStateFlow()

    init {
        // The ad and flow ids are registered before the page view event below is handled, so that
        // the event can carry them.
        trackingHelper.addTrackingParameter(TrackingParameter.AD_ID,navData.adId )
        trackingHelper.addTrackingParameter(TrackingParameter.FLOW_ID,navData.flowId )
        trackingHelper.handleTrackingEvent(TrackingEvent(PageView.SUCCESS))
    }

    /**
     * Yields an empty list when no claim window is given, and otherwise a single duration step
     * built from it.
     */
    private fun addSafeDealIfNeeded(safeDealClaimWindow: DurationWindow?) =
        listOfNotNull(safeDealClaimWindow?.let(NextStep::CheckTheItemDuration))

    // Item check step is only shown for these couriers
    private fun checkTheItemIfNeeded(deliveryId: String) =
        includeStepIf(NextStep.CheckTheItem) {
            // The ids must match exactly, including case.
            deliveryId == "POSTA_ROMANA" || deliveryId == "FAN_COURIER"
        }

    /**
     * Steps are concatenated in a fixed order: the mandatory steps, then item check, then payment,
     * then claim window. For example, "FAN_COURIER" with CASH_ON_RECEIVING and a null window gives
     * five steps, with CheckTheItem fourth and Payment last.
     */
    private fun getNextSteps(
        deliveryId: String,
        paymentMethod: PaymentMethod?,
        sellerMetadata: FlowMetadata,
        deliveryMetadata: DeliveryData.Metadata,
        safeDealClaimWindow: DurationWindow?
    ) = mandatorySteps(deliveryId, sellerMetadata, deliveryMetadata) + checkTheItemIfNeeded(deliveryId) + getPaymentStep(paymentMethod) + addSafeDealIfNeeded(safeDealClaimWindow)

    private fun getPaymentStep(paymentMethod: PaymentMethod?) =
        includeStepIf(NextStep.Payment) {
            // Only cash on receiving adds a payment step; a null or any other method adds none.
            paymentMethod == PaymentMethod.CASH_ON_RECEIVING
        }

    private fun includeStepIf(step: NextStep, predicate: () -> Boolean): List<NextStep> =
        if (predicate()) listOf(step) else emptyList()

    private fun mandatorySteps(
        deliveryId: String,
        sellerMetadata: FlowMetadata,
        deliveryMetadata: DeliveryData.Metadata
    ) =
        listOf(
            NextStep.SellerAcceptance(sellerMetadata.confirmationWindow),
            NextStep.ItemShipment(sellerMetadata.sendingWindow),
            NextStep.DeliveryMethod.forProvider(deliveryId, deliveryMetadata.pickupWindow)
        )

    /**
     * Returns null only for a null receiver, which cannot happen for navData after the check
     * above.
     */
    private fun SuccessPageNavData?.successPageState() =
        this?.let {
            SuccessPageState(
                adId = adId,
                userId = userSession.userId,
                title = title,
                price = price,
                image = image,
                priceDetails = priceDetails,
                nextSteps = getNextSteps(
                    deliveryId,
                    paymentMethod,
                    buyerConfirmationMetadata,
                    deliveryMetadata,
                    safeDealClaimWindow
                )
            )
        }

    fun trackEvent(event: TrackingEvent) {
        trackingHelper.handleTrackingEvent(event)
    }

}
