/*
 * Drives the personal-details section: updateState turns each user input into a new state, a
 * navigation event or a tracking event, and validate submits the fields to the fulfillment API and
 * folds the outcome back in. Both paths write the shared state flow and validationStatus. Init
 * must come first, because it supplies the fields and the fulfillmentId that validate sends;
 * before it, fields are empty and the id is an empty string. Events, tracking clicks and
 * full-screen errors leave through separate buffered channels, each exposed as a flow.
 */
package com.norravia.delivery.sectionflow.input.sections.personaldetails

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
import com.norravia.delivery.sectionflow.TrackingEvent
import com.norravia.delivery.sectionflow.Validatable
import com.norravia.delivery.sectionflow.ValidationResult
import com.norravia.delivery.sectionflow.api.FulfillmentApi
import com.norravia.delivery.sectionflow.api.models.request.PersonalDetailsValidationRequest
import com.norravia.delivery.sectionflow.api.models.response.validationerror.InputFieldsErrors
import com.norravia.delivery.sectionflow.fromState
import com.norravia.delivery.sectionflow.input.InputEvents
import com.norravia.delivery.sectionflow.input.sections.inputfields.InputFieldState
import com.norravia.delivery.sectionflow.input.sections.inputfields.InputFieldType
import com.norravia.delivery.sectionflow.input.sections.inputfields.allValid
import com.norravia.delivery.sectionflow.input.sections.inputfields.handleInput
import com.norravia.delivery.sectionflow.input.sections.inputfields.handleValidation
import com.norravia.delivery.sectionflow.input.sections.inputfields.toListOfErrors
import com.norravia.delivery.sectionflow.throwableToSectionScreenError
import com.norravia.delivery.sectionflow.toValidationResult
import com.norravia.delivery.sectionflow.tracking.Click
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import retrofit2.HttpException

/**
 * Maps a focused field to its tracking click. COUNTY, COMPANY and TAX_ID yield null, so focusing
 * them sends nothing. The when has no else branch, so any new InputFieldType must be added here
 * before the code compiles.
 */
internal fun InputFieldType.toPersonalDetailsTrackingEvent(): TrackingEvent? {
    val event = when (this) {
        InputFieldType.FIRSTNAME -> Click.FIRST_NAME_CHANGED
        InputFieldType.LASTNAME -> Click.LAST_NAME_CHANGED
        InputFieldType.EMAIL -> Click.EMAIL_CHANGED
        InputFieldType.PHONE_NUMBER -> Click.PHONE_CHANGED
        InputFieldType.STREET -> Click.STREET_CHANGED
        InputFieldType.HOUSE_NUMBER -> Click.BUILDING_NUMBER_CHANGED
        InputFieldType.APARTMENT_NUMBER -> Click.APARTMENT_NUMBER_CHANGED
        InputFieldType.POSTAL_CODE -> Click.POSTAL_CODE_CHANGED
        InputFieldType.ADDRESS_LINE -> Click.ADDRESS_CHANGED
        InputFieldType.CITY -> Click.CITY_CHANGED
        InputFieldType.COUNTY -> null
        InputFieldType.COMPANY -> null
        InputFieldType.TAX_ID -> null
    }
    // Wraps the click in a TrackingEvent only when a mapping exists.
    return event?.let { TrackingEvent(it) }
}

/**
 * Fulfillment API calls and error reporting are injected by Hilt, and the state lives as long as
 * the ViewModel scope.
 */
@HiltViewModel
internal class PersonalDetailsViewModel @Inject constructor(
    private val fulfillmentApi: FulfillmentApi,
    private val bugTracker: BugTrackerInterface,
) : ViewModel(),
    SectionViewModel<PersonalDetailsState, PersonalDetailsInput>,
    Validatable,
    HasEvents,
    HasTracking {

    /**
     * receiveAsFlow hands each event to a single collector, and the buffer lets send return
     * without waiting for a collector until it fills.
     */
    private val _events = Channel<SectionEvents>(Channel.BUFFERED)
    override val eventsFlow: Flow<SectionEvents> = _events.receiveAsFlow()

    /**
     * Carries focus clicks, filled only by the FieldFocused branch of updateState.
     */
    private val trackingEvents = Channel<TrackingEvent>(Channel.BUFFERED)

    override val trackingEventsFlow: Flow<TrackingEvent> = trackingEvents.receiveAsFlow()

    /**
     * Starts empty with the picker hidden until an Init input replaces it.
     */
    override val state = MutableStateFlow(PersonalDetailsState(fields = emptyMap(), showCityPicker = false))

    /**
     * Reset to NotValidated by every edit, seeded by Init from the stored state, and overwritten
     * by validate unless an edit raced the request.
     */
    override var validationStatus: ValidationResult = ValidationResult.NotValidated

    /**
     * Filled only by validate when the failure is not a field-level validation error; each error
     * carries the caller's retry callback.
     */
    private val _genericError = Channel<FullScreenError>(Channel.BUFFERED)
    override val genericError: Flow<FullScreenError> = _genericError.receiveAsFlow()

    /**
     * Missing fields become empty strings. The phone number is the prefix joined directly to the
     * value, so prefix "+48" and value "123456789" send "+48123456789".
     */
    private fun Map<InputFieldType, InputFieldState>.toPersonalDetailsValidationRequest(): PersonalDetailsValidationRequest {
        return PersonalDetailsValidationRequest(
            firstName = this[InputFieldType.FIRSTNAME]?.value ?: "",
            lastName = this[InputFieldType.LASTNAME]?.value ?: "",
            companyName = this[InputFieldType.COMPANY]?.value ?: "",
            phoneNumber = this[InputFieldType.PHONE_NUMBER]?.let { it.prefix + it.value } ?: "",
            address = PersonalDetailsValidationRequest.Address(
                streetName = this[InputFieldType.STREET]?.value ?: "",
                countyName = this[InputFieldType.COUNTY]?.value ?: "",
                cityName = this[InputFieldType.CITY]?.value ?: "",
                streetNumber = this[InputFieldType.HOUSE_NUMBER]?.value ?: "",
                postalCode = this[InputFieldType.POSTAL_CODE]?.value ?: "",
                apartmentNumber = this[InputFieldType.APARTMENT_NUMBER]?.value ?: "",
                addressLine = this[InputFieldType.ADDRESS_LINE]?.value ?: "",
            ),
            email = this[InputFieldType.EMAIL]?.value ?: "",
        )
    }

    /**
     * Suspends for the network call. Valid, NotValid and GenericError each decide how state, the
     * error channel and validationStatus change.
     */
    override suspend fun validate(retry: () -> Unit) {
        // This snapshot is compared to the live fields after the call to detect edits made while
        // the request was pending.
        val submittedFields = state.value.fields
        val submitUsecaseResult = runCatching {
            val fulfillmentId = state.value.fulfillmentId
            val validatePersonalDetailsRequest = submittedFields.toPersonalDetailsValidationRequest()
            // Any successful return counts as Valid; the response value itself is ignored.
            fulfillmentApi.submitPersonalDetails(fulfillmentId, validatePersonalDetailsRequest)
        }.fold({ _ ->
            SubmitUsecaseResult.Valid
        }, { exception ->
            // Field errors are read from the body of the failed HTTP response
            runCatching {
                // Parses the error body as a SubmitResponse of InputFieldsErrors. A non-HTTP
                // failure, a null response or body, or a parse error throws here and lands in
                // getOrElse.
                val validationErrorInputFields = Json.decodeFromString(
                    SubmitResponse.serializer(
                        InputFieldsErrors.serializer()
                    ),
                    (exception as HttpException).response()!!.errorBody()!!.string()
                )
                // The per-field errors become a NotValid result that handleValidation and
                // toValidationResult consume.
                SubmitUsecaseResult.NotValid((validationErrorInputFields.data.errors as InputFieldsErrors).errors)
            }.getOrElse {
                // An IllegibleArgumentException during parsing becomes ILLEGIBLE. Any other parse
                // failure classifies the original request exception rather than the parse error.
                when (it) {
                    is IllegibleArgumentException -> SubmitUsecaseResult.GenericError(
                        SectionScreenError.ILLEGIBLE
                    )

                    else -> SubmitUsecaseResult.GenericError(
                        exception.throwableToSectionScreenError(
                            bugTracker = bugTracker,
                            unhandledError = SectionScreenError.GENERIC_ERROR
                        )
                    )
                }
            }
        })

        // Read before the fields are marked valid below: an edit made while the request was in flight keeps
        // the status that the edit reset.
        val editedSinceSubmit = submitUsecaseResult is SubmitUsecaseResult.Valid && state.value.fields != submittedFields
        // On Valid, fields are marked valid only if they still equal the snapshot, so a concurrent
        // edit is never overwritten. On NotValid, server errors are applied to the current fields
        // even if they changed.
        when (submitUsecaseResult) {
            is SubmitUsecaseResult.Valid -> state.update { currentState ->
                if (currentState.fields != submittedFields) currentState else currentState.copy(
                    fields = currentState.fields.allValid()
                )
            }

            is SubmitUsecaseResult.GenericError -> _genericError.send(
                FullScreenError(
                    errorType = submitUsecaseResult.error,
                    retry = retry,
                )
            )

            is SubmitUsecaseResult.NotValid -> state.update { currentState ->
                currentState.copy(
                    fields = currentState.fields.handleValidation(submitUsecaseResult)
                )
            }
        }
        // The edit check applies only to Valid; NotValid and GenericError always overwrite the
        // status.
        validationStatus = if (editedSinceSubmit) validationStatus else submitUsecaseResult.toValidationResult {
            // Turns the keys of the field-error map into API field names; errors on EMAIL and CITY
            // give "email" and "city".
            it.keys.toListOfErrors {
                when (it) {
                    InputFieldType.FIRSTNAME -> FIRSTNAME
                    InputFieldType.LASTNAME -> LASTNAME
                    InputFieldType.COMPANY -> COMPANY
                    InputFieldType.ADDRESS_LINE -> ADDRESS_LINE
                    InputFieldType.STREET -> STREET
                    InputFieldType.COUNTY -> COUNTY
                    InputFieldType.HOUSE_NUMBER -> HOUSE_NUMBER
                    InputFieldType.POSTAL_CODE -> POSTAL_CODE
                    InputFieldType.CITY -> CITY
                    InputFieldType.APARTMENT_NUMBER -> APARTMENT_NUMBER
                    InputFieldType.EMAIL -> EMAIL
                    InputFieldType.PHONE_NUMBER -> PHONE_NUMBER
                    InputFieldType.TAX_ID -> TAX_ID
                }
            }
        }
    }

    /**
     * Each input runs in its own coroutine on viewModelScope, so a send that suspends on a full
     * channel never blocks the caller.
     */
    override fun updateState(input: PersonalDetailsInput) {
        viewModelScope.launch {
            when (input) {
                is PersonalDetailsInput.Init -> {
                    // Status comes from the stored section state, and the whole state object is
                    // replaced rather than merged.
                    validationStatus = ValidationResult.fromState(input.state)
                    state.value = PersonalDetailsState(
                        fields = input.fields,
                        showCityPicker = input.cityPicker,
                        sectionInfo = input.sectionInfo,
                        fulfillmentId = input.fulfillmentId
                    )
                }

                is PersonalDetailsInput.Input -> {
                    // Any edit invalidates the last result, so the section must be validated
                    // again.
                    validationStatus = ValidationResult.NotValidated
                    state.update { currentState ->
                        currentState.copy(fields = currentState.fields.handleInput(input))
                    }
                }

                // Only emits an event; showing the picker is left to whoever collects eventsFlow.
                PersonalDetailsInput.OpenCityPicker -> {
                    _events.send(InputEvents.LaunchCityPicker)
                }

                is PersonalDetailsInput.FieldFocused -> {
                    // Fields with no tracking mapping are skipped silently.
                    val event = input.field.toPersonalDetailsTrackingEvent()
                    event?.let { trackingEvents.send(it) }
                }
            }
        }
    }

    /**
     * API field names reported in validation results. HOUSE_NUMBER maps to "street_number",
     * matching the streetNumber request field.
     */
    companion object {
        private const val FIRSTNAME = "first_name"
        private const val LASTNAME = "last_name"
        private const val COMPANY = "company"
        private const val ADDRESS_LINE = "address_line"
        private const val COUNTY = "county"
        private const val STREET = "street"
        private const val HOUSE_NUMBER = "street_number"
        private const val POSTAL_CODE = "postal_code"
        private const val CITY = "city"
        private const val APARTMENT_NUMBER = "apartment_number"
        private const val EMAIL = "email"
        private const val PHONE_NUMBER = "phone_number"
        private const val TAX_ID = "tax_id"
    }
}
