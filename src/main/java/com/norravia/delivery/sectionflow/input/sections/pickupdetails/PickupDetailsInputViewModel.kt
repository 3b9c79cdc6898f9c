/*
 * Keeps the pickup date and time field state for one delivery section and checks the chosen
 * posting window by submitting it to the fulfillment API. Picker results and screen inputs go
 * through updateState, which runs in viewModelScope and rewrites the state flow. validate posts
 * the window and sorts failures into field errors or a full-screen error, then stores the result
 * in validationStatus. Screen events, full-screen errors and tracking clicks go out on three
 * buffered channels. Picker parameters are stored before the launch event is sent, so the screen
 * can read them when it handles that event.
 */
package com.norravia.delivery.sectionflow.input.sections.pickupdetails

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
import com.norravia.delivery.sectionflow.api.models.response.validationerror.ValidationError
import com.norravia.delivery.sectionflow.api.models.response.validationerror.ValidationErrorResponse
import com.norravia.delivery.sectionflow.fromState
import com.norravia.delivery.sectionflow.input.InputEvents
import com.norravia.delivery.sectionflow.input.sections.inputfields.InputFieldValidation
import com.norravia.delivery.sectionflow.input.sections.pickupdetails.dateTimePicker.DateTimePickerContract
import com.norravia.delivery.sectionflow.input.sections.pickupdetails.state.DateFieldState
import com.norravia.delivery.sectionflow.input.sections.pickupdetails.state.TimeFieldState
import com.norravia.delivery.sectionflow.pickupdetails.DateTimeHelper
import com.norravia.delivery.sectionflow.throwableToSectionScreenError
import com.norravia.delivery.sectionflow.toValidationResult
import com.norravia.delivery.sectionflow.tracking.Click
import com.norravia.ui.R
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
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
 * The injected locale is used only for date formatting, since formatTimeRange is called without
 * it.
 */
@HiltViewModel
internal class PickupDetailsInputViewModel @Inject constructor(
    private val fulfillmentApi: FulfillmentApi,
    private val bugTracker: BugTrackerInterface,
    private val locale: Locale
) : ViewModel(), SectionViewModel<PickupDetailsSectionData, PickupDetailsInput>, Validatable,
    HasTracking, HasEvents {

    /**
     * It starts as NotValidated, is set from the Init state, is reset to NotValidated by every
     * Input, and is replaced at the end of validate.
     */
    override var validationStatus: ValidationResult = ValidationResult.NotValidated

    /**
     * Each channel is read through receiveAsFlow, so each element reaches one collector, and a
     * send suspends only when the buffer is full.
     */
    private val _events = Channel<SectionEvents>(Channel.BUFFERED)
    override val eventsFlow: Flow<SectionEvents> = _events.receiveAsFlow()

    private val _genericError = Channel<FullScreenError>(Channel.BUFFERED)
    override val genericError: Flow<FullScreenError> = _genericError.receiveAsFlow()

    private val _trackingEvents = Channel<TrackingEvent>(Channel.BUFFERED)
    override val trackingEventsFlow: Flow<TrackingEvent> = _trackingEvents.receiveAsFlow()

    override val state: MutableStateFlow<PickupDetailsSectionData> =
        MutableStateFlow(PickupDetailsSectionData())

    /**
     * It is written in the OpenDateTimePicker branch just before LaunchDateTimePicker is sent, so
     * it holds the parameters for the type the screen asked for.
     */
    var dateTimePickerParametersData = DateTimePickerContract.DateTimeData()

    /**
     * The time field is enabled only when the window has a start. For example, a null start gives
     * an empty date value and a disabled time field.
     */
    private fun setInitialState(input: PickupDetailsInput.Init) {
        validationStatus = ValidationResult.fromState(input.state)
        state.update {
            PickupDetailsSectionData(
                pickupDateField = DateFieldState(formattedValue = DateTimeHelper.formatDate(locale, input.postingWindow.start), value = input.postingWindow.start),
                pickupTimeField = TimeFieldState(formattedValue = DateTimeHelper.formatTimeRange(input.postingWindow.start,input.postingWindow.end), enabled = input.postingWindow.start != null, startValue = input.postingWindow.start, endValue = input.postingWindow.end),
                fulfillmentId = input.fulfillmentId
            )
        }
    }

    /**
     * The work runs in a launched coroutine because channel sends suspend, so state changes may
     * not be visible yet when this call returns.
     */
    override fun updateState(input: PickupDetailsInput) {
        viewModelScope.launch {
            when (input) {
                is PickupDetailsInput.Init -> setInitialState(input)
                is PickupDetailsInput.Input -> {
                    // Any new input makes an earlier validation result out of date.
                    validationStatus = ValidationResult.NotValidated
                    // a failed picker result clears both fields and shows the no-dates error
                    if (input.value.isFailure) {
                        state.update {
                            it.copy(
                                pickupDateField = DateFieldState(enabled = true),
                                pickupTimeField = TimeFieldState(enabled = false),
                                errorTextId = R.string.dlv_confirmation_pickup_details_no_pickup_dates_error,
                            )
                        }
                        // Returning here skips click tracking and the normal field update.
                        return@launch
                    }
                    // A success with a null pickupDateTime changes nothing beyond resetting
                    // validationStatus.
                    input.value.pickupDateTime?.let { dateTimeValue ->
                        val click = if (dateTimeValue.type == DateTimeValueType.DATE) Click.PICKUP_DATE_SELECT else Click.PICKUP_TIME_SELECT
                        _trackingEvents.send(TrackingEvent(click))

                        // The date field is always rebuilt from startValue. A DATE pick clears the
                        // time range and leaves the time field enabled when a start exists, so a
                        // time must be picked again.
                        state.update {
                            it.copy(
                                pickupDateField = DateFieldState(
                                    formattedValue = DateTimeHelper.formatDate(locale, dateTimeValue.startValue),
                                    value = dateTimeValue.startValue,
                                ),
                                pickupTimeField = if (dateTimeValue.type == DateTimeValueType.TIME) {
                                    TimeFieldState(
                                        startValue = dateTimeValue.startValue,
                                        endValue = dateTimeValue.endValue,
                                        formattedValue = DateTimeHelper.formatTimeRange(
                                            startTime = dateTimeValue.startValue,
                                            endTime = dateTimeValue.endValue
                                        ),
                                        enabled = dateTimeValue.startValue != null
                                    )
                                } else {
                                    TimeFieldState(
                                        enabled = dateTimeValue.startValue != null
                                    )
                                }
                            )
                        }
                    }
                }
                is PickupDetailsInput.OpenDateTimePicker -> {
                    // The parameters are built from the current state before the event is sent, so
                    // the picker opens with the latest selection.
                    dateTimePickerParametersData = state.value.toDateTimePickerParams(input.type)
                    _events.send(InputEvents.LaunchDateTimePicker)
                }
            }
        }
    }

    /**
     * A null result leaves the state and validationStatus untouched.
     */
    fun handleDateTimePickerResult(selected: DateTimePickerContract.DateTimePickerResult?) {
        if (selected != null) {
            updateState(PickupDetailsInput.Input(selected))
        }
    }

    override suspend fun validate(retry: () -> Unit) {
        // Every failure is mapped to the single posting_window field id.
        val mappedFieldIds = listOf(FIELD_NAME)
        // Any throwable is caught here, from building the request or from the API call.
        val errorsResults = runCatching {
            val fulfillmentId = state.value.fulfillmentId
            val postingWindow = state.value.toPostingWindowRequest()
            fulfillmentApi.submitPostingWindow(
                id = fulfillmentId,
                data = postingWindow
            )
        }.fold(
            onSuccess = { SubmitUsecaseResult.Valid },
            onFailure = { throwable ->
                // try to read the validation errors from the HTTP error body
                runCatching {
                    // A failure that is not an HttpException, or one with no response or error
                    // body, throws here. The inner runCatching catches that throw. For example, an
                    // IOException gives a ClassCastException, which ends in GenericError.
                    val errorBody = (throwable as HttpException).response()!!.errorBody()!!.string()
                    val errors = Json.decodeFromString(
                        SubmitResponse.serializer(ValidationErrorResponse.serializer()),
                        errorBody
                    ).data.errors.errors
                    // Only the first validation error is kept. A null or empty list gives
                    // NotValid(null), which takes the else branch of the private updateState.
                    SubmitUsecaseResult.NotValid(errors?.firstOrNull())
                }.getOrElse { parseError ->
                    if (parseError is IllegibleArgumentException) {
                        SubmitUsecaseResult.GenericError(SectionScreenError.ILLEGIBLE)
                    } else {
                        // The mapping gets the original API throwable, not the parse error, with
                        // GENERIC_ERROR as the fallback type.
                        SubmitUsecaseResult.GenericError(
                            throwableToSectionScreenError(throwable, bugTracker, SectionScreenError.GENERIC_ERROR)
                        )
                    }
                }
            }
        )

        // A Valid result leaves the field state as it is.
        if (errorsResults !is SubmitUsecaseResult.Valid) {
            if (errorsResults is SubmitUsecaseResult.NotValid) {
                val postingWindowError = errorsResults.errors
                // The ValidationError argument selects the private synchronous overload, so the
                // field errors are in state before validationStatus is set below.
                updateState(postingWindowError)
            } else if (errorsResults is SubmitUsecaseResult.GenericError) {
                // The caller's retry is passed along so the full-screen error can run validation
                // again.
                _genericError.send(
                    FullScreenError(
                        errorType = errorsResults.error,
                        retry = retry
                    )
                )
            }
        }

        // The status is set last, after any field errors or the generic error have been sent.
        validationStatus = errorsResults.toValidationResult(errorsMapper = { mappedFieldIds })
    }

    /**
     * Required marks only the fields that lack a selection. For example, a date with no time
     * replaces only the time field, and that field is enabled because the date value is not null.
     */
    private fun updateState(postingWindowError: ValidationError?) {
        if (postingWindowError == ValidationError.Required) {
            // mark the fields that have no selection as required
            if (state.value.pickupDateField?.value == null) {
                state.update {
                    it.copy(
                        pickupDateField = DateFieldState(
                            validationStatus = InputFieldValidation.Error.Required,
                            enabled = true
                        )
                    )
                }
            }
            // This check reads state after the date update above, so the time field's enabled flag
            // follows the current date value.
            if (state.value.pickupTimeField?.startValue == null) {
                state.update {
                    it.copy(
                        pickupTimeField = TimeFieldState(
                            enabled = it.pickupDateField?.value != null,
                            validationStatus = InputFieldValidation.Error.Required
                        )
                    )
                }
            }
        } else {
            // any other error clears the posting window and shows the date-not-available message
            state.update {
                // Any other error, including NotValid(null), drops both selections. The date field
                // is enabled, the time field is disabled, and the date-not-available text is
                // shown.
                it.copy(
                    pickupDateField = DateFieldState(
                        validationStatus = InputFieldValidation.Error.Required,
                        enabled = true
                    ),
                    pickupTimeField = TimeFieldState(
                        validationStatus = InputFieldValidation.Error.Required,
                        enabled = false
                    ),
                    errorTextId = R.string.dlv_confirmation_pickup_details_date_not_available_error,
                )
            }
        }
    }

    companion object {
        /**
         * The errorsMapper in validate returns this id as the field name for the validation
         * result.
         */
        const val FIELD_NAME = "posting_window"
    }
}
