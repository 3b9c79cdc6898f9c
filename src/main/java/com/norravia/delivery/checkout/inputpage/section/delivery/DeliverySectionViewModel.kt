/*
 * Holds the delivery-operator radio group of a checkout section and checks the chosen operator
 * against the fulfillment service. UI input enters through updateState, which works on
 * viewModelScope. Init seeds the ids and items. A changed operator is tracked, written to state
 * and then checked in the background by produceExternalUpdate, which on success reloads the order
 * sections and publishes them on the update channel. Check outcomes land in both the state's
 * hasError flag and validationStatus. Full-screen errors, URL events, tracking events and update
 * messages each leave through their own buffered channel, and Init is expected before any
 * selection so the ids are in place.
 */
package com.norravia.delivery.checkout.inputpage.section.delivery

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.delivery.checkout.inputpage.domain.GetOrderSectionsUsecase
import com.norravia.delivery.checkout.inputpage.domain.Payment
import com.norravia.delivery.checkout.tracking.CheckoutTracking
import com.norravia.delivery.sectionflow.HasEvents
import com.norravia.delivery.sectionflow.MasterSectionViewModel
import com.norravia.delivery.sectionflow.SectionEvents
import com.norravia.delivery.sectionflow.api.FulfillmentApi
import com.norravia.delivery.sectionflow.api.base.SubmitResponse
import com.norravia.delivery.sectionflow.api.models.request.DeliveryValidationRequest
import com.norravia.delivery.sectionflow.api.models.response.validationerror.DeliveryErrors
import com.norravia.delivery.sectionflow.data.RadioGroupData
import com.norravia.delivery.sectionflow.domain.PersonalDetails
import com.norravia.delivery.sectionflow.domain.PickupPoint
import com.norravia.delivery.sectionflow.domain.SubmitUsecaseResult
import com.norravia.delivery.sectionflow.domain.toValidationResult
import com.norravia.delivery.sectionflow.error.FullScreenError
import com.norravia.delivery.sectionflow.error.SectionScreenError
import com.norravia.delivery.sectionflow.error.throwableToSectionScreenError
import com.norravia.delivery.sectionflow.input.Validatable
import com.norravia.delivery.sectionflow.input.ValidationResult
import com.norravia.delivery.sectionflow.input.validationResult
import com.norravia.delivery.sectionflow.tracking.HasTracking
import com.norravia.delivery.sectionflow.tracking.TrackingEvent
import com.norravia.delivery.sectionflow.tracking.TrackingParameter
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import retrofit2.HttpException

@HiltViewModel
class DeliverySectionViewModel @Inject constructor(
    private val fulfillmentApi: FulfillmentApi,
    private val getOrderSectionsUsecase: GetOrderSectionsUsecase
) : ViewModel(),
    MasterSectionViewModel<DeliverySectionProviderUpdate, DeliverySectionData, DeliveryInput>, Validatable, HasEvents, HasTracking {

    /**
     * Order id handed to getOrderSectionsUsecase; it and fulfillmentId are written only by
     * DeliveryInput.Init.
     */
    var id = ""
    var fulfillmentId = ""

    /**
     * Holds the radio items, the chosen operator and hasError; hasError is raised when no operator
     * is chosen or the server rejects one, and cleared on a new selection or Init.
     */
    override val state: MutableStateFlow<DeliverySectionData> = MutableStateFlow(DeliverySectionData())
    override var validationStatus: ValidationResult = ValidationResult.NotValidated

    /**
     * These channels are buffered and read through receiveAsFlow, so values sent before a
     * collector arrives wait in the buffer and each value reaches one collector only.
     */
    private val _genericError = Channel<FullScreenError>(Channel.BUFFERED)
    override val genericError = _genericError.receiveAsFlow()

    private val _events = Channel<SectionEvents>(Channel.BUFFERED)
    override val eventsFlow: Flow<SectionEvents> = _events.receiveAsFlow()

    private val _trackingEvents = Channel<TrackingEvent>(Channel.BUFFERED)
    override val trackingEventsFlow: Flow<TrackingEvent> = _trackingEvents.receiveAsFlow()

    /**
     * Resets validationStatus so a verdict about the previous operator is not kept for the new
     * one.
     */
    private fun updateStateInternal(state: DeliveryInput.OperatorSelected) {
        validationStatus = ValidationResult.NotValidated
        this.state.update {
            it.copy(
                data = it.data.copy(
                    selected = state.operator
                ),
                hasError = false
            )
        }
    }

    /**
     * Public check: answers at once with a field error when nothing is chosen, otherwise asks the
     * server and stores and returns the mapped verdict.
     */
    override suspend fun validateInternal(retry: () -> Unit) = with(state.value.data) {
        // Example: right after an Init with selected = null this flags hasError and returns
        // ValidationError with the single field "delivery_provider", with no request sent.
        if (selected == null) {
            state.update { it.copy(hasError = true) }
            validationStatus = ValidationResult.ValidationError(
                listOf(FIELD_NAME)
            )
            return@with validationStatus
        }

        val result = runCatching {
            fulfillmentApi.submitDelivery(
                fulfillmentId,
                DeliveryValidationRequest(
                    selected!!.deliveryProductId
                )
            )
        }.fold(
            onFailure = {
                runCatching<SubmitUsecaseResult> {
                    // Any failure in this chain turns into GenericError: a throwable that is not
                    // an HttpException, a missing response or error body, or a body that does not
                    // decode as SubmitResponse of DeliveryErrors.
                    val errors = ((it as HttpException).response()!!.errorBody()!!.string().let {
                        Json.decodeFromString(
                            SubmitResponse.serializer(DeliveryErrors.serializer()),
                            it
                        )
                    }).data.errors
                    return@runCatching SubmitUsecaseResult.NotValid(errors)
                }.getOrNull() ?: SubmitUsecaseResult.GenericError(
                    it.throwableToSectionScreenError(
                        SectionScreenError.GENERIC_ERROR
                    )
                )
            },
            onSuccess = {
                SubmitUsecaseResult.Valid
            }
        )

        // GenericError shows a full-screen error whose retry is the caller's callback; NotValid
        // only flags the field, and Valid changes nothing here.
        when (result) {
            is SubmitUsecaseResult.GenericError -> {
                _genericError.send(FullScreenError(result.error, retry))
            }

            is SubmitUsecaseResult.NotValid -> {
                state.update { it.copy(hasError = true) }
            }

            else -> {}
        }
        // toValidationResult receives a lambda giving the single field name, so any field errors
        // it reports point at "delivery_provider".
        validationStatus = result.toValidationResult {
            listOf(FIELD_NAME)
        }
        return@with validationStatus
    }

    override fun updateState(input: DeliveryInput) {
        // Every input is handled in a coroutine because the channel sends can suspend while a
        // buffer is full.
        viewModelScope.launch {
            when (input) {
                is DeliveryInput.OperatorSelected -> {
                    // Equality check: selecting the operator that is already chosen sends no
                    // tracking event and starts no new check.
                    if (state.value.data.selected != input.operator) {
                        _trackingEvents.send(
                            TrackingEvent(
                                name = CheckoutTracking.Click.PROVIDER_SELECTED,
                                params = mapOf(TrackingParameter.SELECTED_PROVIDER to input.operator.deliveryProductId)
                            )
                        )
                        updateStateInternal(input)
                        produceExternalUpdate()
                    }
                }

                is DeliveryInput.TermsAndConditions -> {
                    _events.send(SectionEvents.OpenUrl(input.url))
                }

                is DeliveryInput.Init -> {
                    // Init restores the earlier verdict instead of clearing it, and replaces the
                    // whole state, dropping any hasError.
                    validationStatus = input.state.validationResult
                    fulfillmentId = input.fulfillmentId
                    id = input.id
                    state.update {
                        DeliverySectionData(
                            data = RadioGroupData(
                                items = input.data,
                                selected = input.selected
                            ),
                            hasError = false
                        )
                    }
                }
            }
        }
    }

    /**
     * Overload used only by produceExternalUpdate: it rethrows CancellationException so a replaced
     * cycle stops instead of showing an error, runs onValid inline on success, and stores the
     * verdict without returning it.
     */
    private suspend inline fun validateInternal(noinline retry: () -> Unit, onValid: () -> Unit = {}) = with(state.value.data) {
        // Assumes an operator is already selected

        val result = runCatching {
            fulfillmentApi.submitDelivery(
                fulfillmentId,
                DeliveryValidationRequest(
                    selected!!.deliveryProductId
                )
            )
        }.fold(
            onFailure = {
                if (it is CancellationException) throw it
                runCatching<SubmitUsecaseResult> {
                    (it as HttpException).response()!!.errorBody()!!.string().let {
                        Json.decodeFromString(
                            SubmitResponse.serializer(DeliveryErrors.serializer()),
                            it
                        )
                    }.let {
                        return@runCatching SubmitUsecaseResult.NotValid(it.data.errors)
                    }
                }.getOrNull() ?: SubmitUsecaseResult.GenericError(
                    it.throwableToSectionScreenError(
                        SectionScreenError.GENERIC_ERROR
                    )
                )
            },
            onSuccess = {
                SubmitUsecaseResult.Valid
            }
        )

        when (result) {
            is SubmitUsecaseResult.GenericError -> {
                _genericError.send(FullScreenError(result.error, retry))
            }

            is SubmitUsecaseResult.NotValid -> {
                state.update { it.copy(hasError = true) }
            }

            is SubmitUsecaseResult.Valid -> onValid()
            else -> {}
        }
        // Unlike the public check, the verdict is only stored here; callers see the outcome
        // through the channels and state.
        validationStatus = result.toValidationResult {
            listOf(FIELD_NAME)
        }
    }

    private val _update = Channel<DeliverySectionProviderUpdate>(Channel.BUFFERED)
    override val update = _update.receiveAsFlow()

    /**
     * The running check-and-reload cycle; only one is kept so results of an older selection cannot
     * overwrite a newer one.
     */
    private var updateJob: Job? = null

    private fun produceExternalUpdate() {
        // Cancelling first means a fast A-then-B selection drops A's request, leaving only B's
        // cycle to publish.
        updateJob?.cancel()
        updateJob = viewModelScope.launch {
            _update.send(DeliverySectionProviderUpdate.ShowLoading)
            // Passing produceExternalUpdate as retry makes a full-screen retry rerun a whole
            // cycle, ShowLoading included.
            validateInternal(this@DeliverySectionViewModel::produceExternalUpdate) {
                // ensureActive after the reload stops a cycle cancelled during the call before it
                // publishes stale sections.
                getOrderSectionsUsecase.invoke(id).also { ensureActive() }.onSuccess {
                    // Takes the first section of each type: for a list holding two PickupPoint
                    // items and no Payment, pickupPoint is the first one and payment is null.
                    _update.send(
                        DeliverySectionProviderUpdate.Data(
                            personalDetails = it.filterIsInstance<PersonalDetails>().firstOrNull(),
                            pickupPoint = it.filterIsInstance<PickupPoint>().firstOrNull(),
                            payment = it.filterIsInstance<Payment>().firstOrNull()
                        )
                    )
                }.onFailure {
                    _genericError.send(FullScreenError(it.throwableToSectionScreenError(), this@DeliverySectionViewModel::produceExternalUpdate))
                }
            }
            // HideLoading is sent on every path, including failures. A cycle replaced by a newer
            // selection stops here, and the newer cycle sends its own HideLoading.
            _update.send(DeliverySectionProviderUpdate.HideLoading)
        }
    }

    companion object {
        /**
         * Field key reported in validation errors for this section.
         */
        const val FIELD_NAME = "delivery_provider"
    }
}
