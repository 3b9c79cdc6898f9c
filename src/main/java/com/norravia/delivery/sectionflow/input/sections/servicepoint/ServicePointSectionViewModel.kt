/*
 * Backs a delivery-flow section in which the user picks a service point, and leaves the server
 * submission to subclasses. UI state goes out through a StateFlow, and one-shot navigation events,
 * full-screen errors and tracking clicks go out through buffered channels. updateState should get
 * Init first, because Init sets the fulfillment id, mode and any existing selection. Point then
 * replaces the selection, and LaunchPointPicker sends a tracking click plus a picker event.
 * validate checks that a point is present, submits it, and turns the outcome into a UI error flag,
 * a full-screen error and the stored validationStatus.
 */
package com.norravia.delivery.sectionflow.input.sections.servicepoint

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.core.getOrNull
import com.norravia.common.util.BugTrackerInterface
import com.norravia.delivery.rebuild.publicApi.FormatOpenHoursShort
import com.norravia.delivery.rebuild.publicApi.ServicePoint
import com.norravia.delivery.sectionflow.FullScreenError
import com.norravia.delivery.sectionflow.HasEvents
import com.norravia.delivery.sectionflow.HasTracking
import com.norravia.delivery.sectionflow.IllegibleArgumentException
import com.norravia.delivery.sectionflow.SectionEvents
import com.norravia.delivery.sectionflow.SectionScreenError
import com.norravia.delivery.sectionflow.SectionViewModel
import com.norravia.delivery.sectionflow.SubmitResponse
import com.norravia.delivery.sectionflow.SubmitUsecaseResult
import com.norravia.delivery.sectionflow.Validatable
import com.norravia.delivery.sectionflow.ValidationResult
import com.norravia.delivery.sectionflow.TrackingEvent
import com.norravia.delivery.sectionflow.fromState
import com.norravia.delivery.sectionflow.throwableToSectionScreenError
import com.norravia.delivery.sectionflow.toValidationResult
import com.norravia.delivery.sectionflow.api.models.request.ServicePointValidationRequest
import com.norravia.delivery.sectionflow.api.models.response.ServicePointMode
import com.norravia.delivery.sectionflow.api.models.response.validationerror.ValidationErrorResponse
import com.norravia.delivery.sectionflow.domain.getDeliveryOperatorInfo
import com.norravia.delivery.sectionflow.input.InputEvents
import com.norravia.delivery.sectionflow.tracking.Click
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import retrofit2.HttpException
import java.util.Optional

/**
 * When formatOpenHoursShort is empty, every mapped point gets null open hours; subclasses only
 * implement submitServicePoint.
 */
internal abstract class ServicePointSectionViewModel(
    private val formatOpenHoursShort: Optional<FormatOpenHoursShort>,
    private val bugTracker: BugTrackerInterface
) : ViewModel(), SectionViewModel<ServicePointSectionData?, ServicePointInput>, Validatable, HasEvents, HasTracking {
    private val _state = MutableStateFlow(ServicePointSectionData())
    override val state: StateFlow<ServicePointSectionData> = _state.asStateFlow()


    /**
     * receiveAsFlow hands each error to a single collector, so an error is shown once even if
     * several collectors are active.
     */
    private val _genericError = Channel<FullScreenError>(Channel.BUFFERED)
    override val genericError = _genericError.receiveAsFlow()

    private val _trackingEvents = Channel<TrackingEvent>(Channel.BUFFERED)
    override val trackingEventsFlow: Flow<TrackingEvent> = _trackingEvents.receiveAsFlow()

    /**
     * Set from the restored state on Init, reset to NotValidated on each new point, and
     * overwritten by every validate call.
     */
    override var validationStatus: ValidationResult = ValidationResult.NotValidated
    private val _events = Channel<SectionEvents>(Channel.BUFFERED)
    override val eventsFlow = _events.receiveAsFlow()

    /**
     * Stores the domain point next to the display data in state, because validate needs its id.
     */
    var servicePoint: ServicePoint? = null
        private set
    var servicePointMode: ServicePointMode? = null
        private set
    /**
     * Stays empty until Init arrives, and validate sends whatever value it holds.
     */
    var fulfillmentId: String = ""
        private set

    private fun launchPointPicker() {
        viewModelScope.launch {
            _events.send(InputEvents.LaunchPointPicker)
        }
    }

    override suspend fun validate(retry: () -> Unit) {
        // With no selection, the field is flagged and recorded as invalid without any network
        // call.
        if (state.value.data == null) {
            _state.update { it.copy(hasError = true) }
            validationStatus = ValidationResult.ValidationError(
                listOf(
                    FIELD_NAME
                )
            )
            return
        }
        // state.data and servicePoint are always assigned together in updateState, so a non-null
        // data means this should be present.
        val pointId = requireNotNull(servicePoint).id
        val response = runCatching {
            submitServicePoint(
                fulfillmentId,
                ServicePointValidationRequest(
                    servicePointId = pointId
                )
            )
        }.fold(
            onSuccess = { SubmitUsecaseResult.Valid },
            onFailure = { error ->
                if (error is CancellationException) throw error
                // a rejected submission carries the validation errors in the HTTP error body
                runCatching {
                    // A failure that is not an HttpException, or has no response or body, or whose
                    // body fails to decode, throws here and falls through to getOrElse.
                    val errorBody = (error as HttpException).response()!!.errorBody()!!.string()
                    SubmitUsecaseResult.NotValid(
                        Json.decodeFromString<SubmitResponse<ValidationErrorResponse>>(errorBody).data.errors
                    )
                }.getOrElse { parseError ->
                    if (parseError is IllegibleArgumentException) {
                        SubmitUsecaseResult.GenericError(SectionScreenError.ILLEGIBLE)
                    } else {
                        // The original submission error, not the parse error, is mapped and passed
                        // to the bug tracker, with GENERIC_ERROR as the fallback.
                        SubmitUsecaseResult.GenericError(
                            throwableToSectionScreenError(error, bugTracker, SectionScreenError.GENERIC_ERROR)
                        )
                    }
                }
            }
        )
        if (response is SubmitUsecaseResult.GenericError) {
            // send only if there is error
            _genericError.send(FullScreenError(response.error, retry))
        } else if (response is SubmitUsecaseResult.NotValid) {
            // Server-side field errors only flag the section inline; they do not send a
            // full-screen error.
            _state.update { it.copy(hasError = true) }
        }
        // The lambda supplies the failing field list, which is just this section's single field
        // name.
        validationStatus = response.toValidationResult {
            listOf(FIELD_NAME)
        }
    }

    abstract suspend fun submitServicePoint(
        fulfillmentId: String,
        request: ServicePointValidationRequest
    ): SubmitResponse<ValidationErrorResponse>

    override fun updateState(input: ServicePointInput) {
        when (input) {
            is ServicePointInput.Init -> {
                // Restores any earlier validation outcome, so a preselected point does not have to
                // be validated again.
                validationStatus = ValidationResult.fromState(input.state)
                fulfillmentId = input.fulfillmentId
                servicePointMode = input.mode
                servicePoint = input.selected
                _state.update {
                    it.copy(
                        data = input.selected?.toServicePointData(formatOpenHoursShort),
                        hasError = false,
                        sectionInfo = input.sectionInfo
                    )
                }
            }

            is ServicePointInput.Point -> {
                // A newly picked point discards the earlier validation result and clears the error
                // flag, so validate must run again.
                validationStatus = ValidationResult.NotValidated
                servicePoint = input.point
                _state.update {
                    it.copy(
                        data = input.point.toServicePointData(formatOpenHoursShort),
                        hasError = false
                    )
                }
            }

            ServicePointInput.LaunchPointPicker -> {
                viewModelScope.launch {
                    // The click type is read when the coroutine runs: SELECT if no point is shown
                    // yet, CHANGE otherwise.
                    _trackingEvents.send(
                        TrackingEvent(
                            if (_state.value.data == null) Click.SERVICE_POINT_SELECT else Click.SERVICE_POINT_CHANGE
                        )
                    )
                }
                // The picker event is sent from its own coroutine, separate from the tracking
                // send.
                launchPointPicker()
            }
        }
    }

    companion object {
        /**
         * Used as the field key both for the local missing-selection error and for the server-side
         * NotValid result.
         */
        const val FIELD_NAME = "service_point"
    }
}

/**
 * Missing address parts are left blank. For example, street "Main 1", postal code "00-001" and
 * city "Warsaw" give "Main
 * 1\n00-001 Warsaw".
 */
internal fun ServicePoint.toServicePointData(formatOpenHours: Optional<FormatOpenHoursShort>) = ServicePointData(
    deliveryOperatorInfo = getDeliveryOperatorInfo(
        this.deliveryOperatorId,
        false,
        deliveryOperatorTitle.orEmpty()
    ),
    address = this.address?.street.orEmpty()
        .plus("\n")
        .plus(this.address?.postalCode.orEmpty())
        .plus(" ")
        .plus(this.address?.city.orEmpty()),
    description = this.description,
    openHours = formatOpenHours.getOrNull()?.invoke(this.open24by7, this.openingHours)
)
