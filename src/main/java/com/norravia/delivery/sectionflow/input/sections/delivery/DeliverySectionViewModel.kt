/*
 * Holds the delivery-operator choice for one section of a multi-section flow, sends the chosen
 * operator to the fulfillment API, and turns the outcome into a validation status, a full-screen
 * error or a provider update carrying a freshly fetched spec. All input arrives through
 * updateState: Init fills the ids and state, OperatorSelected records a new choice and starts
 * produceExternalUpdate, and OpenDisclaimerUrl only emits tracking and a URL event. validate
 * repeats the same submission for an external caller but fetches no new spec. Errors, events,
 * tracking and updates leave through buffered channels exposed with receiveAsFlow, so each element
 * reaches a single collector.
 */
package com.norravia.delivery.sectionflow.input.sections.delivery

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.util.BugTrackerInterface
import com.norravia.delivery.sectionflow.FullScreenError
import com.norravia.delivery.sectionflow.GetSectionsFromMultipleApiUsecase
import com.norravia.delivery.sectionflow.HasEvents
import com.norravia.delivery.sectionflow.HasLoadingState
import com.norravia.delivery.sectionflow.HasTracking
import com.norravia.delivery.sectionflow.IllegibleArgumentException
import com.norravia.delivery.sectionflow.MasterSectionViewModel
import com.norravia.delivery.sectionflow.RadioGroupData
import com.norravia.delivery.sectionflow.SectionEvents
import com.norravia.delivery.sectionflow.SectionScreenError
import com.norravia.delivery.sectionflow.SubmitResponse
import com.norravia.delivery.sectionflow.SubmitUsecaseResult
import com.norravia.delivery.sectionflow.toValidationResult
import com.norravia.delivery.sectionflow.throwableToSectionScreenError
import com.norravia.delivery.sectionflow.TrackingEvent
import com.norravia.delivery.sectionflow.TrackingParameter
import com.norravia.delivery.sectionflow.Validatable
import com.norravia.delivery.sectionflow.ValidationResult
import com.norravia.delivery.sectionflow.fromState
import com.norravia.delivery.sectionflow.api.FulfillmentApi
import com.norravia.delivery.sectionflow.api.models.request.DeliveryValidationRequest
import com.norravia.delivery.sectionflow.api.models.response.validationerror.ValidationErrorResponse
import com.norravia.delivery.sectionflow.tracking.Click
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

/**
 * Init must come before any other input, because id and fulfillmentId start empty and every
 * submission and spec fetch reads them.
 */
open class DeliverySectionViewModel(
    private val fulfillmentApi: FulfillmentApi,
    private val getNewSpec: GetSectionsFromMultipleApiUsecase,
    private val bugTracker: BugTrackerInterface,
) : ViewModel(),
    MasterSectionViewModel<
        DeliverySectionProviderUpdate,
        DeliverySectionData,
        DeliveryInput,
        >,
    Validatable,
    HasEvents,
    HasTracking,
    HasLoadingState {
    /**
     * Order id passed to getNewSpec after a successful submission.
     */
    var id = ""
    /**
     * Identifies the fulfillment in every submitDelivery call.
     */
    var fulfillmentId = ""

    /**
     * data.selected is what gets submitted. The isLoading flag inside the data is set true when
     * submission returns field errors or nothing is selected, and cleared when a new operator is
     * chosen; it is separate from the isLoading flow below.
     */
    override val state: MutableStateFlow<DeliverySectionData> = MutableStateFlow(DeliverySectionData())
    /**
     * Set true and false only by produceExternalUpdate; validate and validateInternal leave it
     * untouched.
     */
    override val isLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Reset to NotValidated on every new selection and overwritten from each submission result.
     */
    override var validationStatus: ValidationResult = ValidationResult.NotValidated

    /**
     * A buffered channel lets send return without waiting for a collector until the default buffer
     * fills, so errors sent before the screen collects are kept.
     */
    private val _genericError =
        Channel<FullScreenError>(Channel.BUFFERED)
    override val genericError: Flow<FullScreenError> = _genericError.receiveAsFlow()

    private val _events =
        Channel<SectionEvents>(Channel.BUFFERED)
    override val eventsFlow: Flow<SectionEvents> = _events.receiveAsFlow()

    private val _trackingEvents =
        Channel<TrackingEvent>(Channel.BUFFERED)
    override val trackingEventsFlow: Flow<TrackingEvent> = _trackingEvents.receiveAsFlow()

    private val _update =
        Channel<DeliverySectionProviderUpdate>(Channel.BUFFERED)
    override val update: Flow<DeliverySectionProviderUpdate> = _update.receiveAsFlow()

    /**
     * Only the latest produceExternalUpdate cycle is kept here, so the next selection can cancel
     * it.
     */
    private var updateJob: Job? = null

    private fun produceExternalUpdate() {
        // A newer selection cancels the earlier cycle, so its late result cannot overwrite this one.
        updateJob?.cancel()
        // Runs in viewModelScope, so clearing the view model also cancels a pending cycle.
        updateJob = viewModelScope.launch {
            isLoading.value = true
            // The retry handed to FullScreenError restarts the whole cycle, including cancelling
            // whatever cycle is then running.
            val retry = ::produceExternalUpdate
            runCatching {
                // selected!! relies on updateStateInternal having stored a non-null operator just
                // before this cycle started.
                fulfillmentApi.submitDelivery(
                    fulfillmentId,
                    DeliveryValidationRequest(state.value.data.selected!!.deliveryOperatorId),
                )
            }.fold(
                onSuccess = { SubmitUsecaseResult.Valid },
                onFailure = {
                    if (it is CancellationException) throw it
                    runCatching {
                        // Any failure here, such as a non-HTTP error, a missing response or body,
                        // or unparsable JSON, falls to the inner onFailure. Only
                        // IllegibleArgumentException maps to ILLEGIBLE; everything else is
                        // classified from the original API throwable, not the parse error.
                        Json.decodeFromString(
                            SubmitResponse.serializer(ValidationErrorResponse.serializer()),
                            (it as HttpException).response()!!.errorBody()!!.string(),
                        ).data.errors
                    }.fold(
                        onSuccess = { SubmitUsecaseResult.NotValid(it) },
                        onFailure = { error ->
                            when (error) {
                                is IllegibleArgumentException -> SubmitUsecaseResult.GenericError(
                                    SectionScreenError.ILLEGIBLE,
                                )

                                else -> SubmitUsecaseResult.GenericError(
                                    it.throwableToSectionScreenError(
                                        bugTracker,
                                        SectionScreenError.GENERIC_ERROR,
                                    ),
                                )
                            }
                        },
                    )
                },
            ).also {
                // The result is acted on first, then recorded in validationStatus and the loading
                // flag is cleared.
                when (it) {
                    is SubmitUsecaseResult.GenericError -> {
                        _genericError.send(FullScreenError(it.error, retry))
                    }

                    is SubmitUsecaseResult.NotValid -> {
                        // Only the flag is changed; the returned field errors are not stored in
                        // state.
                        state.update { s -> s.copy(isLoading = true) }
                    }

                    is SubmitUsecaseResult.Valid -> {
                        // ensureActive after the spec fetch stops a cycle cancelled meanwhile from
                        // sending a spec for an outdated selection.
                        getNewSpec(orderId = id).also { ensureActive() }
                            .onSuccess { spec -> _update.send(DeliverySectionProviderUpdate(spec)) }
                            .onFailure { throwable ->
                                val error = throwable.throwableToSectionScreenError(bugTracker)
                                _genericError.send(FullScreenError(error, retry))
                            }
                    }
                }

                // For a NotValid result, the lambda names FIELD_NAME as the failing field.
                validationStatus = it.toValidationResult { listOf(FIELD_NAME) }
                isLoading.value = false
            }
        }
    }

    /**
     * Clears the old verdict so a stale Valid never stands for a newly chosen operator.
     */
    private fun updateStateInternal(deliveryInput: DeliveryInput.OperatorSelected) {
        validationStatus = ValidationResult.NotValidated
        state.update { s ->
            s.copy(
                data = s.data.copy(selected = deliveryInput.operator),
                isLoading = false,
            )
        }
    }

    /**
     * With no operator selected it makes no request: the state flag is set and the status becomes
     * a ValidationError on FIELD_NAME. Otherwise it submits and maps the result like
     * produceExternalUpdate, but a Valid result triggers nothing further.
     */
    override suspend fun validate(retry: () -> Unit) {
        if (state.value.data.selected == null) {
            state.update { s -> s.copy(isLoading = true) }
            validationStatus =
                ValidationResult.ValidationError(listOf(FIELD_NAME))
        } else {
            runCatching {
                fulfillmentApi.submitDelivery(
                    fulfillmentId,
                    DeliveryValidationRequest(state.value.data.selected!!.deliveryOperatorId),
                )
            }.fold(
                onSuccess = { SubmitUsecaseResult.Valid },
                onFailure = {
                    runCatching {
                        Json.decodeFromString(
                            SubmitResponse.serializer(ValidationErrorResponse.serializer()),
                            (it as HttpException).response()!!.errorBody()!!.string(),
                        ).data.errors
                    }.fold(
                        onSuccess = { SubmitUsecaseResult.NotValid(it) },
                        onFailure = { error ->
                            when (error) {
                                is IllegibleArgumentException -> SubmitUsecaseResult.GenericError(
                                    SectionScreenError.ILLEGIBLE,
                                )

                                else -> SubmitUsecaseResult.GenericError(
                                    it.throwableToSectionScreenError(
                                        bugTracker,
                                        SectionScreenError.GENERIC_ERROR,
                                    ),
                                )
                            }
                        },
                    )
                },
            ).also {
                when (it) {
                    is SubmitUsecaseResult.GenericError -> {
                        // The caller's retry is attached, not produceExternalUpdate.
                        _genericError.send(FullScreenError(it.error, retry))
                    }

                    is SubmitUsecaseResult.NotValid -> {
                        state.update { s -> s.copy(isLoading = true) }
                    }
                    is SubmitUsecaseResult.Valid -> {}
                }

                validationStatus = it.toValidationResult { listOf(FIELD_NAME) }
            }
        }
    }

    /**
     * Same submit-and-map sequence without the null check, so callers must ensure an operator is
     * selected; onSuccess runs only for a Valid result, before validationStatus is written.
     */
    private suspend fun validateInternal(
        retry: () -> Unit,
        onSuccess: () -> Unit = {},
    ) {
        runCatching {
            fulfillmentApi.submitDelivery(
                fulfillmentId,
                DeliveryValidationRequest(state.value.data.selected!!.deliveryOperatorId),
            )
        }.fold(
            onSuccess = { SubmitUsecaseResult.Valid },
            onFailure = {
                runCatching {
                    Json.decodeFromString(
                        SubmitResponse.serializer(ValidationErrorResponse.serializer()),
                        (it as HttpException).response()!!.errorBody()!!.string(),
                    ).data.errors
                }.fold(
                    onSuccess = { SubmitUsecaseResult.NotValid(it) },
                    onFailure = { error ->
                        when (error) {
                            is IllegibleArgumentException -> SubmitUsecaseResult.GenericError(
                                SectionScreenError.ILLEGIBLE,
                            )

                            else -> SubmitUsecaseResult.GenericError(
                                it.throwableToSectionScreenError(
                                    bugTracker,
                                    SectionScreenError.GENERIC_ERROR,
                                ),
                            )
                        }
                    },
                )
            },
        ).also {
            when (it) {
                is SubmitUsecaseResult.GenericError -> {
                    _genericError.send(FullScreenError(it.error, retry))
                }

                is SubmitUsecaseResult.NotValid -> {
                    state.update { s -> s.copy(isLoading = true) }
                }

                is SubmitUsecaseResult.Valid -> {
                    onSuccess()
                }
            }

            validationStatus = it.toValidationResult { listOf(FIELD_NAME) }
        }
    }

    /**
     * Each input is handled in its own coroutine, so sending on a full channel suspends that
     * coroutine, not the caller.
     */
    override fun updateState(input: DeliveryInput) {
        viewModelScope.launch {
            when (input) {
                is DeliveryInput.Init -> {
                    // The ids are stored before state changes, so any later submission reads this
                    // fulfillment and order.
                    validationStatus = ValidationResult.fromState(input.state)
                    fulfillmentId = input.fulfillmentId
                    id = input.id
                    state.update {
                        // Positional arguments: the options with their preselection, the flag
                        // cleared, a PackageSpec only when a parcel is given, and the section
                        // info.
                        DeliverySectionData(
                            RadioGroupData(input.data, input.selected),
                            false,
                            input.parcel?.let { parcel -> PackageSpec(parcel) },
                            input.sectionInfo,
                        )
                    }
                }

                is DeliveryInput.OperatorSelected -> {
                    // Choosing the operator already selected does nothing: no tracking, no reset,
                    // no request.
                    if (state.value.data.selected == input.operator) return@launch
                    // Tracking is sent before the state changes, recording the operator id of the
                    // new choice.
                    TrackingEvent(
                        Click.PROVIDER_SELECTED,
                        mapOf(TrackingParameter.SELECTED_PROVIDER to input.operator.deliveryOperatorId),
                    ).also { _trackingEvents.send(it) }
                    updateStateInternal(input)
                    // Called after updateStateInternal so the request reads the newly selected
                    // operator.
                    produceExternalUpdate()
                }

                is DeliveryInput.OpenDisclaimerUrl -> {
                    // The tracking event comes from the disclaimer type, and is sent before the
                    // URL event.
                    TrackingEvent(input.type.trackingEvent).also { _trackingEvents.send(it) }
                    _events.send(SectionEvents.OpenUrl(input.url))
                }
            }
        }
    }

    companion object {
        /**
         * The single field name reported whenever validation fails in this section.
         */
        const val FIELD_NAME = "delivery_provider"
    }
}
