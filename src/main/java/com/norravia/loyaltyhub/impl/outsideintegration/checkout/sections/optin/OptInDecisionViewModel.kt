/*
 * Runs a checkout section where the shopper can opt in to loyalty points. UI inputs reach
 * updateState, which rewrites the shared state flow and emits URL and tracking events on buffered
 * channels. Later, validate sends the opt-in to the order API. Init should come first, because it
 * fills in the decision and the order id that validate submits.
 */
package com.norravia.loyaltyhub.impl.outsideintegration.checkout.sections.optin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.delivery.sectionflow.FullScreenError
import com.norravia.delivery.sectionflow.HasEvents
import com.norravia.delivery.sectionflow.HasReadOnlyMode
import com.norravia.delivery.sectionflow.HasTracking
import com.norravia.delivery.sectionflow.SectionEvents
import com.norravia.delivery.sectionflow.SectionViewModel
import com.norravia.delivery.sectionflow.TrackingEvent
import com.norravia.delivery.sectionflow.Validatable
import com.norravia.delivery.sectionflow.ValidationResult
import com.norravia.loyaltyhub.impl.outsideintegration.checkout.LoyaltyCheckoutOrderInternalApi
import com.norravia.loyaltyhub.model.optin.VariantIdValue
import com.norravia.loyaltyhub.outsideintegration.checkout.LoyaltyCheckoutTracking
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Init sets the third state flag only when the item price is strictly below this and the variant
 * is D. For example, a price of 2999 gives true and 3000 gives false.
 */
private const val OPT_IN_MIN_PRICE_THRESHOLD = 3000

@HiltViewModel
class OptInDecisionViewModel @Inject constructor(
    private val orderApi: LoyaltyCheckoutOrderInternalApi,
) : ViewModel(), SectionViewModel<OptInDecisionData, OptInDecisionInput>,
    HasEvents,
    HasTracking,
    Validatable,
    HasReadOnlyMode {

    /**
     * Until Init arrives there is no decision, and the checkbox, the third flag and read-only are
     * all false.
     */
    override val state: MutableStateFlow<OptInDecisionData> =
        MutableStateFlow(OptInDecisionData(null, false, false, "", false))

    /**
     * Send suspends only once the buffer is full, and receiveAsFlow delivers each event to one
     * collector only.
     */
    private val _events = Channel<SectionEvents>(Channel.BUFFERED)
    override val eventsFlow: Flow<SectionEvents> = _events.receiveAsFlow()

    private val _trackingEvents = Channel<TrackingEvent>(Channel.BUFFERED)
    override val trackingEventsFlow: Flow<TrackingEvent> = _trackingEvents.receiveAsFlow()
    /**
     * Holds NotValidated until validate runs, then Valid whatever the submission outcome.
     */
    override var validationStatus: ValidationResult = ValidationResult.NotValidated
    private val _genericError = Channel<FullScreenError>(Channel.BUFFERED)
    override val genericError: Flow<FullScreenError> = _genericError.receiveAsFlow()

    override fun enableReadOnly() {
        state.update { it.copy(readOnly = true) }
    }

    override suspend fun validate(retry: () -> Unit) {
        // A failed submission does not block the checkout; the section is always marked valid.
        runCatching {
            // Nothing is sent when the box is unchecked, so the request always carries accepted =
            // true.
            if (state.value.checkboxChecked) {
                orderApi.submitLoyaltyPointsOptInDecision(
                    state.value.orderId,
                    OptInRequest(state.value.checkboxChecked),
                )
            }
        }
        validationStatus = ValidationResult.Valid
    }

    override fun updateState(input: OptInDecisionInput) {
        // Each input runs in its own coroutine on viewModelScope, so the work is cancelled when
        // the view model is cleared.
        viewModelScope.launch {
            when (input) {
                is OptInDecisionInput.Init -> {
                    // The checkbox starts from the decision's accepted value, and readOnly is
                    // carried over so an earlier enableReadOnly is kept.
                    state.update {
                        OptInDecisionData(
                            input.decision,
                            input.decision.accepted,
                            input.itemPrice < OPT_IN_MIN_PRICE_THRESHOLD && input.decision.metadata.variant.id == VariantIdValue.D,
                            input.orderId,
                            it.readOnly,
                        )
                    }
                    // Logged on every Init, including repeated ones.
                    _trackingEvents.send(TrackingEvent(LoyaltyCheckoutTracking.Click.REWARDS_CHECKOUT_JOIN_CHECKBOX_SHOWN))
                }

                is OptInDecisionInput.CheckboxCheckedChange -> {
                    state.update { it.copy(checkboxChecked = input.checked) }
                    // The click logged follows the new value: checked logs opt-in and unchecked
                    // logs opt-out.
                    _trackingEvents.send(
                        TrackingEvent(
                            if (input.checked) LoyaltyCheckoutTracking.Click.REWARDS_CHECKOUT_OPT_IN
                            else LoyaltyCheckoutTracking.Click.REWARDS_CHECKOUT_OPT_OUT
                        )
                    )
                }

                is OptInDecisionInput.TermsAndConditionsGeneral -> {
                    // Both terms inputs first emit the URL to open, then log which terms link was
                    // tapped.
                    _events.send(SectionEvents.OpenUrl(input.url))
                    _trackingEvents.send(TrackingEvent(LoyaltyCheckoutTracking.Click.REWARDS_CHECKOUT_T_AND_C))
                }

                is OptInDecisionInput.TermsAndConditionsVariant -> {
                    _events.send(SectionEvents.OpenUrl(input.url))
                    _trackingEvents.send(TrackingEvent(LoyaltyCheckoutTracking.Click.REWARDS_CHECKOUT_DETAILED_T_AND_C))
                }

                else -> {}
            }
        }
    }
}
