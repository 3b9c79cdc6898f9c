/*
 * Drives the checkout summary screen on top of the shared summary-screen base. It loads screen
 * data for the order id held in saved state, and on submit asks the order API for the next step.
 * If that step carries payment details, it emits a payment-screen event; otherwise it moves to the
 * next screen. Seeing a payment-screen event on the events flow turns on a read-only flag. A
 * collector started in init reacts to that flag by showing a re-enter-payment banner, locking
 * sections that support read-only mode and hiding sections marked to hide.
 */
package com.norravia.delivery.checkout.summary

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.norravia.common.monitoring.PerformanceMonitoringCache
import com.norravia.common.monitoring.PerformanceMonitoringCategory
import com.norravia.common.util.BugTrackerInterface
import com.norravia.delivery.checkout.Checkout
import com.norravia.delivery.checkout.inputpage.api.CheckoutOrderApi
import com.norravia.delivery.checkout.inputpage.domain.GetSectionScreenStateUsecase
import com.norravia.delivery.checkout.inputpage.domain.SummaryPrefillDecision
import com.norravia.delivery.checkout.inputpage.domain.toScreenInitialData
import com.norravia.delivery.checkout.tracking.CheckoutTracking
import com.norravia.delivery.sectionflow.HasReadOnlyMode
import com.norravia.delivery.sectionflow.HidesOnReadOnly
import com.norravia.delivery.sectionflow.PerformanceFlags
import com.norravia.delivery.sectionflow.SectionAvailable
import com.norravia.delivery.sectionflow.SectionData
import com.norravia.delivery.sectionflow.SectionEvents
import com.norravia.delivery.sectionflow.SectionInfoProvider
import com.norravia.delivery.sectionflow.SectionScreenInitialData
import com.norravia.delivery.sectionflow.TrackingEvent
import com.norravia.delivery.sectionflow.TrackingParameter
import com.norravia.delivery.sectionflow.ValidationResult
import com.norravia.delivery.sectionflow.api.models.response.ItemData
import com.norravia.delivery.sectionflow.banner.ScreenBannerData
import com.norravia.delivery.sectionflow.domain.PriceFormatterImpl
import com.norravia.delivery.sectionflow.price.PriceLineItemResponseMapper
import com.norravia.delivery.sectionflow.summary.SummaryEvents
import com.norravia.delivery.sectionflow.summary.SummaryScreenViewModel
import com.norravia.delivery.sectionflow.tracking.Click
import com.norravia.delivery.sectionflow.tracking.PageView
import com.norravia.delivery.sectionflow.tracking.TrackingHelper
import com.norravia.design.components.BannerVariant
import com.norravia.loyaltyhub.outsideintegration.checkout.LoyaltyCheckoutIntegration
import com.norravia.ui.R
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.Optional
import javax.inject.Inject
import javax.inject.Named

/**
 * Hands the base class three performance keys, one each for initial load, backend calls and screen
 * time.
 */
@HiltViewModel
internal class CheckoutSummaryScreenViewModel @Inject constructor(
    @Named("is_staging") val isStaging: Boolean,
    savedStateHandle: SavedStateHandle,
    private val loyaltyCheckoutIntegration: Optional<LoyaltyCheckoutIntegration>,
    private val getSummaryUsecase: GetSectionScreenStateUsecase,
    private val priceFormatter: PriceFormatterImpl,
    private val priceLineItemResponseMapper: PriceLineItemResponseMapper,
    @Checkout val sectionInfoProvider: SectionInfoProvider,
    @Checkout trackingHelper: TrackingHelper,
    private val orderApi: CheckoutOrderApi,
    monitoring: PerformanceMonitoringCache,
    bugTracker: BugTrackerInterface
) : SummaryScreenViewModel(
    savedStateHandle,
    trackingHelper,
    PerformanceFlags(
        "checkout_summary_initial_load" to PerformanceMonitoringCategory.InitLoad,
        "checkout_summary_initial_load_be" to PerformanceMonitoringCategory.BackendCalls,
        "checkout_summary_screen_time" to PerformanceMonitoringCategory.ScreenTime
    ),
    monitoring,
    bugTracker,
    sectionInfoProvider,
    priceLineItemResponseMapper
) {
    /**
     * checkNotNull throws IllegalStateException during construction if saved state has no
     * "orderId", so the screen cannot exist without one; both the initial load and the next-step
     * call use this id.
     */
    private val orderId = checkNotNull(savedStateHandle.get<String>("orderId"))

    /**
     * Left empty, so master-section updates cause no extra work on this screen.
     */
    override suspend fun handleMasterSectionUpdates() {
    }

    override fun handleSectionsInitialState(section: SectionAvailable) {
        // Only the prefill-decision section sends an extra tracking click, launched in a
        // coroutine; every section, this one included, still goes through the base handling.
        if (section is SummaryPrefillDecision) {
            viewModelScope.launch {
                trackingEvents.send(TrackingEvent(CheckoutTracking.Click.CONFIRMATION_SAVE_DATA_SHOWN))
            }
        }
        super.handleSectionsInitialState(section)
    }

    override suspend fun moveToNextScreen() {
        // runCatching wraps both the API call and getOrThrow, so a thrown error and a failed
        // result both end in onLoadError.
        runCatching {
            orderApi.getOrderNext(orderId)
                .getOrThrow()
                .filterIsInstance<ItemData.PaymentDetails>()
                .firstOrNull()
        }.onSuccess { payment ->
            if (payment == null) {
                // No payment item in the next-step response means there is nothing to pay, so the
                // flow advances directly.
                events.send(SectionEvents.NextScreen(flowId))
            } else {
                // The payment page view is tracked before the event that opens the payment screen
                // is sent.
                trackingEvents.send(TrackingEvent(PageView.PAYMENT))
                events.send(
                    SummaryEvents.PaymentScreen(
                        paymentLink = payment.paymentLink,
                        returnLink = payment.redirectAfterPaymentLink
                    )
                )
            }
        }.onFailure { err ->
            onLoadError(err)
        }
    }

    /**
     * Receives the outcome of the payment screen; a failure sends no navigation event, only two
     * tracking events for the cancel and for viewing the summary again.
     */
    fun paymentStatus(wasSuccessful: Boolean) {
        viewModelScope.launch {
            if (wasSuccessful) events.send(SectionEvents.NextScreen(flowId))
            else {
                trackingEvents.send(TrackingEvent(Click.PAYMENT_CANCELED))
                trackingEvents.send(TrackingEvent(PageView.SUMMARY))
            }
        }
    }

    override suspend fun receiveInitialData(): SectionScreenInitialData {
        // getOrThrow turns a failed use-case result into an exception instead of returning partial
        // data.
        return getSummaryUsecase(orderId).getOrThrow().toScreenInitialData(priceFormatter)
    }

    override fun trackSubmitParamBuilder(
        validationErrors: List<ValidationResult.ValidationError>?
    ): Map<TrackingParameter, String> {
        val params = super.trackSubmitParamBuilder(validationErrors)
        // In read-only mode a submit counts as a payment retry, so the base parameters gain
        // TOUCH_POINT_BUTTON = "retry_payment"; otherwise they pass through unchanged.
        return if (readOnlyMode.value) {
            params + (TrackingParameter.TOUCH_POINT_BUTTON to TOUCH_POINT_RETRY_PAYMENT)
        } else {
            params
        }
    }

    // Once the payment screen has been opened, the summary switches to read-only mode
    override val eventsFlow: Flow<SectionEvents> = super.eventsFlow.onEach { event ->
        if (event is SummaryEvents.PaymentScreen) {
            // onEach only runs as events are collected, so the flag flips when the event is
            // delivered; nothing in this class sets it back to false.
            readOnlyMode.value = true
        }
    }

    /**
     * Starts false; the onEach lambda above reads it only when an event arrives, so declaring it
     * later does not matter.
     */
    val readOnlyMode = MutableStateFlow(false)

    init {
        viewModelScope.launch {
            // StateFlow emits its current value first, so the initial false does nothing, and
            // repeated true values are conflated, so the setup below runs once per switch to true.
            readOnlyMode.collect { readOnly ->
                if (readOnly) {
                    screenState.update {
                        it.copy(
                            banner = ScreenBannerData(
                                text = R.string.dlv_checkout_summary_reenter_payment_description,
                                variant = BannerVariant.NEUTRAL,
                                icon = R.drawable.olx_ic_bag2
                            )
                        )
                    }
                    // Only child view models that implement HasReadOnlyMode are switched; the
                    // others keep their normal behaviour.
                    vms.filterIsInstance<HasReadOnlyMode>().forEach {
                        it.enableReadOnly()
                    }
                    vms.filter { it is HidesOnReadOnly }.forEach {
                        // Visibility is keyed by the class of each hiding section's current state
                        // value.
                        updateVisibility((it.state.value as SectionData)::class, false)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Sent as the touch-point button value when a submit happens in read-only mode.
         */
        const val TOUCH_POINT_RETRY_PAYMENT = "retry_payment"
    }
}
