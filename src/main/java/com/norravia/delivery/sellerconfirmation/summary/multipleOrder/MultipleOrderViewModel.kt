/*
 * Backs the seller's multiple-order consent step: inputs to updateState record the order id and
 * the consent flag in state, and validate later submits that flag for the order to the order API.
 * The outcome becomes a SubmitUsecaseResult, which is stored as validationStatus. Failures that do
 * not yield readable field errors are also pushed to genericError together with the caller's retry
 * callback. Consent changes emit a click tracking event. Init must be handled before validate so
 * that the submit goes to the right order.
 */
package com.norravia.delivery.sellerconfirmation.summary.multipleOrder

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.util.BugTrackerInterface
import com.norravia.delivery.sectionflow.FullScreenError
import com.norravia.delivery.sectionflow.HasEvents
import com.norravia.delivery.sectionflow.HasTracking
import com.norravia.delivery.sectionflow.IllegibleArgumentException
import com.norravia.delivery.sectionflow.SectionEvents
import com.norravia.delivery.sectionflow.SectionScreenError
import com.norravia.delivery.sectionflow.SectionViewModel
import com.norravia.delivery.sectionflow.SubmitResponse
import com.norravia.delivery.sectionflow.SubmitUsecaseResult
import com.norravia.delivery.sectionflow.throwableToSectionScreenError
import com.norravia.delivery.sectionflow.toValidationResult
import com.norravia.delivery.sectionflow.TrackingEvent
import com.norravia.delivery.sectionflow.Validatable
import com.norravia.delivery.sectionflow.ValidationResult
import com.norravia.delivery.sectionflow.api.models.request.MultipleOrderRequest
import com.norravia.delivery.sellerconfirmation.api.SellerConfirmationOrderApi
import com.norravia.delivery.sectionflow.tracking.Click
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import retrofit2.HttpException

/**
 * Hilt supplies the bug tracker, which is used only when mapping unexpected failures, and the API
 * client used for the submit.
 */
@HiltViewModel
class MultipleOrderViewModel @Inject constructor(
    private val bugTracker: BugTrackerInterface,
    private val orderApi: SellerConfirmationOrderApi
) : ViewModel(),
    SectionViewModel<MultipleOrderData, MultipleOrderInput>,
    HasEvents,
    HasTracking,
    Validatable {

    /**
     * Set only by the Init input and read by submit, so the request goes to whichever order was
     * initialised last.
     */
    private var orderId = ""

    /**
     * Starts as NotValidated and is replaced each time validate finishes.
     */
    override var validationStatus: ValidationResult = ValidationResult.NotValidated

    /**
     * Buffered channels let send return without waiting for a collector, and through receiveAsFlow
     * each queued element reaches a single collector.
     */
    private val _genericError: Channel<FullScreenError> = Channel(Channel.BUFFERED)
    override val genericError: Flow<FullScreenError> = _genericError.receiveAsFlow()

    private val _trackingEvents: Channel<TrackingEvent> = Channel(Channel.BUFFERED)
    override val trackingEventsFlow: Flow<TrackingEvent> = _trackingEvents.receiveAsFlow()

    private val _events: Channel<SectionEvents> = Channel(Channel.BUFFERED)
    override val eventsFlow: Flow<SectionEvents> = _events.receiveAsFlow()

    /**
     * Consent starts off until an Init input supplies the stored value.
     */
    override val state: MutableStateFlow<MultipleOrderData> = MutableStateFlow(
        MultipleOrderData(false)
    )

    private suspend fun submit(isOptedIn: Boolean): SubmitResponse<Unit> {
        val request = MultipleOrderRequest(isOptedIn)
        return orderApi.submitMultipleOrder(orderId, request)
    }

    /**
     * Submits the consent held in state when called, so updateState coroutines that have not run
     * yet are not reflected.
     */
    override suspend fun validate(retry: () -> Unit) {
        val consent = state.value.consent
        val submitResult: SubmitUsecaseResult<Unit> = runCatching { submit(consent) }.fold(
            onSuccess = { SubmitUsecaseResult.Valid },
            onFailure = { error ->
                // A failed submit carries its field errors in the HTTP error body
                runCatching {
                    // Any step here can throw: a non-HTTP error fails the cast, and a missing
                    // response or body fails the non-null assertion. Each such failure, like a
                    // body that does not decode, ends up in getOrElse below.
                    val errorBody = (error as HttpException).response()!!.errorBody()!!.string()
                    SubmitUsecaseResult.NotValid(
                        Json.decodeFromString(SubmitResponse.serializer(Unit.serializer()), errorBody).data.errors
                    )
                }.getOrElse { parseError ->
                    if (parseError is IllegibleArgumentException) {
                        SubmitUsecaseResult.GenericError(SectionScreenError.ILLEGIBLE)
                    } else {
                        // Maps the original submit failure, not the parse failure, falling back to
                        // GENERIC_ERROR.
                        SubmitUsecaseResult.GenericError(
                            throwableToSectionScreenError(error, bugTracker, SectionScreenError.GENERIC_ERROR)
                        )
                    }
                }
            }
        )
        // Only generic errors reach the full-screen error flow; field errors from NotValid travel
        // only through validationStatus.
        if (submitResult is SubmitUsecaseResult.GenericError) {
            _genericError.send(FullScreenError(submitResult.error, retry))
        }
        validationStatus = submitResult.toValidationResult { listOf("") }
    }

    override fun updateState(input: MultipleOrderInput) {
        // Each input is handled in its own viewModelScope coroutine, which lets the suspending
        // channel send run from this non-suspend method.
        viewModelScope.launch {
            val trackingEvent: TrackingEvent
            when (input) {
                is MultipleOrderInput.Init -> {
                    orderId = input.orderId
                    state.update { MultipleOrderData(input.consent) }
                }

                is MultipleOrderInput.ChangeConsent -> {
                    trackingEvent =
                        TrackingEvent(if (input.value) Click.MULTI_ENABLE else Click.MULTI_DISABLE)
                    _trackingEvents.send(trackingEvent)
                    state.update { it.copy(consent = input.value) }
                }

                else -> {}
            }
        }
    }
}
