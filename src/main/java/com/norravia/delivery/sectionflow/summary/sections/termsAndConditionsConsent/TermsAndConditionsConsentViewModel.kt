/*
 * Base view model for a terms-and-conditions consent checkbox: it keeps the checkbox in a state
 * flow, turns UI inputs into state changes, click tracking and URL events, and on validation
 * submits the current consent through the subclass's submitTermsAndConditionsOptIn. A failed
 * submit becomes either a field error, when an HTTP error body parses as a validation response, or
 * a full-screen error that carries the retry callback. State stays read-only with empty metadata
 * until an Init input replaces it. Errors, events and tracking pass through buffered channels
 * exposed with receiveAsFlow, so each item reaches only one collector.
 */
package com.norravia.delivery.sectionflow.summary.sections.termsAndConditionsConsent

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.util.BugTrackerInterface
import com.norravia.delivery.sectionflow.FullScreenError
import com.norravia.delivery.sectionflow.HasEvents
import com.norravia.delivery.sectionflow.HasReadOnlyMode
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
import com.norravia.delivery.sectionflow.api.models.response.TermsAndConditionsConsent
import com.norravia.delivery.sectionflow.api.models.response.validationerror.ValidationErrorResponse
import com.norravia.delivery.sectionflow.tracking.Click
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import retrofit2.HttpException

/***
 * use this base view model if your section has a terms and condition section to handle the checkbox of opt in or out
 * @param bugTracker for reporting errors
 */
abstract class TermsAndConditionsConsentViewModel(
    private val bugTracker: BugTrackerInterface
) : ViewModel(), SectionViewModel<TermsAndConditionsConsentData, TermsAndConditionsConsentInput>,
    HasReadOnlyMode,
    HasEvents,
    HasTracking, Validatable {

    companion object {
        /**
         * Field name reported in validationStatus when the submit comes back as NotValid.
         */
        private const val ERROR_FIELD_NAME = "tc_checkbox"
    }

    override val state = MutableStateFlow(
        TermsAndConditionsConsentData(
            consent = false,
            readOnly = true,
            error = false,
            meta = TermsAndConditionsConsent.Metadata("", "")
        )
    )

    /**
     * Written by validate, and reset to NotValidated whenever the user changes consent.
     */
    override var validationStatus: ValidationResult = ValidationResult.NotValidated
    /**
     * Empty until an Init input sets it.
     */
    var orderId = ""

    private val _genericError = Channel<FullScreenError>(Channel.BUFFERED)
    override val genericError: Flow<FullScreenError> = _genericError.receiveAsFlow()

    private val _events = Channel<SectionEvents>(Channel.BUFFERED)
    override val eventsFlow: Flow<SectionEvents> = _events.receiveAsFlow()

    // Tracking
    private val _trackingEvents = Channel<TrackingEvent>(Channel.BUFFERED)
    override val trackingEventsFlow: Flow<TrackingEvent> = _trackingEvents.receiveAsFlow()

    override suspend fun validate(retry: () -> Unit) {
        val consent = state.value.consent
        val bugTrackerInterface = bugTracker
        // Only a thrown exception counts; a normal return, even null, ends up as Valid.
        val submitResponse = runCatching {
            submitTermsAndConditionsOptIn(consent)
        }.exceptionOrNull()

        val submitUsecaseResult = submitResponse?.let { throwable ->
            runCatching {
                // Any failure in this block goes to getOrElse: a throwable that is not an
                // HttpException, a missing response or error body, or a body that does not decode.
                val response =
                    (throwable as HttpException).response()!!.errorBody()!!.string()
                val errorResponse = Json.decodeFromString(
                    SubmitResponse.serializer(ValidationErrorResponse.serializer()),
                    response
                )
                // The server's error map is kept inside NotValid.
                val errorMap = errorResponse.data.errors
                SubmitUsecaseResult.NotValid(errorMap)
            }.getOrElse {
                // `it` is the exception raised while parsing, whereas the other branch maps the
                // original submit throwable.
                if (it is IllegibleArgumentException) {
                    SubmitUsecaseResult.GenericError(SectionScreenError.ILLEGIBLE)
                } else {
                    SubmitUsecaseResult.GenericError(
                        throwableToSectionScreenError(
                            throwable,
                            bugTrackerInterface,
                            SectionScreenError.GENERIC_ERROR
                        )
                    )
                }
            }
        } ?: SubmitUsecaseResult.Valid

        // A Valid result leaves the state unchanged.
        when {
            submitUsecaseResult is SubmitUsecaseResult.Valid -> {
                // no need for changes
            }

            submitUsecaseResult is SubmitUsecaseResult.NotValid -> {
                // Only the error flag changes; consent and metadata stay as they are.
                state.update {
                    it.copy(error = true)
                }
            }

            submitUsecaseResult is SubmitUsecaseResult.GenericError -> {
                // The retry callback goes with the error so the full-screen error can run
                // validation again; send suspends if the buffer is full.
                _genericError.send(
                    FullScreenError(
                        submitUsecaseResult.error,
                        retry
                    )
                )
            }
        }
        // For NotValid, the lambda names the checkbox as the failing field.
        validationStatus = submitUsecaseResult.toValidationResult { listOf(ERROR_FIELD_NAME) }
    }

    /**
     * Subclasses report rejection by throwing; an HTTP error whose body holds validation errors
     * marks the checkbox, and anything else becomes a generic error.
     */
    abstract suspend fun submitTermsAndConditionsOptIn(isOptedIn: Boolean): SubmitResponse<ValidationErrorResponse>?

    override fun enableReadOnly() {
        // Keeps consent, error and metadata, and only locks editing.
        state.update { it.copy(readOnly = true) }
    }

    override fun updateState(input: TermsAndConditionsConsentInput) {
        when (input) {
            is TermsAndConditionsConsentInput.Init -> {
                orderId = input.orderId

                state.update {
                    // Replaces the whole state, so it becomes editable and any earlier error is
                    // cleared.
                    TermsAndConditionsConsentData(
                        consent = input.consent,
                        readOnly = false,
                        error = false,
                        meta = input.metadata
                    )
                }
            }

            is TermsAndConditionsConsentInput.Error -> {
                state.update {
                    it.copy(error = input.hasError)
                }
            }

            is TermsAndConditionsConsentInput.ChangeConsent -> {
                // Runs in a coroutine because channel sends can suspend, so the state update
                // happens after this call returns, once the tracking event is queued.
                viewModelScope.launch {
                    // clearing validation status since we don't want to have error about consent
                    validationStatus = ValidationResult.NotValidated
                    _trackingEvents.send(
                        TrackingEvent(
                            if (input.value) Click.TERMS_AND_CONDITIONS_OPT_IN
                            else Click.TERMS_AND_CONDITIONS_OPT_OUT
                        )
                    )
                    // Changing consent also clears the error flag.
                    state.update { it.copy(consent = input.value, error = false) }
                }
            }

            is TermsAndConditionsConsentInput.OpenUrl -> {
                viewModelScope.launch {
                    // The URL is only forwarded as an event; nothing here opens it.
                    _events.send(SectionEvents.OpenUrl(input.url))
                }
            }
        }
    }
}
