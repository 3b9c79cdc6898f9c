/*
 * Runs the donation step of checkout: an Init input fills the state with the purpose and with
 * options whose prices priceFormatter formats, and it stores the order id. Later inputs change the
 * chosen amount or send tracking and open-URL events through buffered channels that are exposed as
 * flows. validate posts the chosen amount to the donation API and turns the outcome into
 * validationStatus. A generic failure also pushes a full-screen error that carries the retry
 * callback. Init must come before validate, because validate reads orderId.
 */
package com.norravia.delivery.checkout.inputpage.section.donation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.util.BugTrackerInterface
import com.norravia.delivery.checkout.inputpage.api.DonationApi
import com.norravia.delivery.checkout.inputpage.api.models.response.DonationDTO
import com.norravia.delivery.checkout.inputpage.api.models.response.DonationSelection
import com.norravia.delivery.checkout.tracking.CheckoutTracking
import com.norravia.delivery.sectionflow.FullScreenError
import com.norravia.delivery.sectionflow.HasEvents
import com.norravia.delivery.sectionflow.HasTracking
import com.norravia.delivery.sectionflow.IllegibleArgumentException
import com.norravia.delivery.sectionflow.PriceFormatter
import com.norravia.delivery.sectionflow.RadioGroupData
import com.norravia.delivery.sectionflow.SectionEvents
import com.norravia.delivery.sectionflow.SectionScreenError
import com.norravia.delivery.sectionflow.SectionViewModel
import com.norravia.delivery.sectionflow.SubmitResponse
import com.norravia.delivery.sectionflow.SubmitUsecaseResult
import com.norravia.delivery.sectionflow.TrackingEvent
import com.norravia.delivery.sectionflow.Validatable
import com.norravia.delivery.sectionflow.ValidationResult
import com.norravia.delivery.sectionflow.api.models.response.Purpose
import com.norravia.delivery.sectionflow.fromState
import com.norravia.delivery.sectionflow.throwableToSectionScreenError
import com.norravia.delivery.sectionflow.toValidationResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import retrofit2.HttpException

/**
 * Serves as the section's state holder, event source and validator, so the section flow can
 * collect its flows and ask it to validate.
 */
@HiltViewModel
class DonationSectionViewModel @Inject constructor(
    private val priceFormatter: PriceFormatter,
    private val donationApi: DonationApi,
    private val bugTracker: BugTrackerInterface
) : ViewModel(), SectionViewModel<DonationSectionData, DonationInput>,
    HasEvents, HasTracking, Validatable {

    /**
     * Only the Init branch of updateState sets this, and validate reads it. Reading it before Init
     * throws an uninitialized-property exception.
     */
    private lateinit var orderId: String
    /**
     * Placeholder with an empty purpose and no options, which Init replaces.
     */
    override val state = MutableStateFlow(
        DonationSectionData(Purpose("", "", ""), RadioGroupData(emptyList(), null))
    )

    /**
     * Buffered channels let send return without waiting for a collector until the buffer fills.
     * receiveAsFlow hands each event to a single collector rather than to all of them.
     */
    private val _trackingEvents = Channel<TrackingEvent>(Channel.BUFFERED)
    override val trackingEventsFlow = _trackingEvents.receiveAsFlow()
    private val _events = Channel<SectionEvents>(Channel.BUFFERED)
    override val eventsFlow = _events.receiveAsFlow()
    /**
     * Init sets this from the incoming state, a new amount resets it to NotValidated, and validate
     * overwrites it once the request finishes.
     */
    override var validationStatus: ValidationResult = ValidationResult.NotValidated
    private val _genericError = Channel<FullScreenError>(Channel.BUFFERED)
    override val genericError =
        _genericError.receiveAsFlow()

    /**
     * Launches the request and returns at once, so validationStatus is not yet updated when this
     * call returns.
     */
    override suspend fun validate(retry: () -> Unit) {
        viewModelScope.launch {
            val result: SubmitUsecaseResult<Any> = runCatching {
                // With no selection, the price of the first option is sent. If there are no
                // options at all, the index throws, and runCatching routes that into the failure
                // branch.
                donationApi.submitDonation(
                    orderId,
                    DonationDTO(
                        DonationSelection(
                            state.value.purpose.id,
                            state.value.data.selected?.price ?: state.value.data.values[0].price
                        )
                    )
                )
            }.fold(
                onSuccess = { SubmitUsecaseResult.Valid },
                onFailure = { throwable ->
                    // Field errors are read from the HTTP error body; if that fails, a generic error is shown
                    runCatching {
                        // Any failure that is not an HttpException fails this cast, and a missing
                        // response or error body fails the non-null assertions. Each of these
                        // lands in getOrElse below.
                        val response = (throwable as HttpException).response()!!
                        val errorJsonString = response.errorBody()!!.string()
                        val errorResponse = Json.decodeFromString(
                            SubmitResponse.serializer(Unit.serializer()), errorJsonString
                        )
                        // The errors in the decoded body become field errors, so the section shows
                        // them instead of a full-screen error.
                        SubmitUsecaseResult.NotValid(errorResponse.data.errors)
                    }.getOrElse { parseError ->
                        if (parseError is IllegibleArgumentException) {
                            SubmitUsecaseResult.GenericError(
                                SectionScreenError.ILLEGIBLE
                            )
                        } else {
                            SubmitUsecaseResult.GenericError(
                                throwableToSectionScreenError(
                                    throwable = throwable,
                                    bugTracker = bugTracker,
                                    unhandledError = SectionScreenError.GENERIC_ERROR
                                )
                            )
                        }
                    }
                }
            )

            // Only generic errors reach the full-screen error flow, and they carry the caller's
            // retry so the screen can run validation again.
            if (result is SubmitUsecaseResult.GenericError) {
                _genericError.send(FullScreenError(result.error, retry))
            }
            validationStatus = result.toValidationResult { listOf("") }
        }
    }

    /**
     * Each input runs in its own coroutine, so channel sends may suspend without blocking the
     * caller.
     */
    override fun updateState(input: DonationInput) {
        viewModelScope.launch {
            if (input is DonationInput.AmountSelected) {
                // Choosing the option that is already selected changes nothing: no tracking event
                // is sent and the validation status stays as it was.
                if (input.option == state.value.data.selected) {
                    return@launch
                }
                // A new amount invalidates any earlier submit, so the section must be validated
                // again.
                validationStatus = ValidationResult.NotValidated
                _trackingEvents.send(
                    TrackingEvent(CheckoutTracking.Click.DONATION_AMOUNT_CLICK)
                )
                state.update {
                    it.copy(data = it.data.copy(selected = input.option))
                }
            } else if (input == DonationInput.TermsAndConditions) {
                _trackingEvents.send(
                    TrackingEvent(CheckoutTracking.Click.DONATION_TC_CLICK)
                )
                _events.send(
                    SectionEvents.OpenUrl(state.value.purpose.termsAndConditionsLink)
                )
            } else if (input == DonationInput.Details) {
                _trackingEvents.send(
                    TrackingEvent(CheckoutTracking.Click.DONATION_DETAILS_CLICK)
                )
                _events.send(SectionEvents.OpenUrl(state.value.purpose.link))
            } else if (input is DonationInput.Init) {
                validationStatus = ValidationResult.fromState(input.state)
                // Pairs each raw option with its formatted price for display.
                val data = input.options.map { option ->
                    DonationOption(option, priceFormatter(option))
                }
                orderId = input.id
                // The selected option comes from input.selected, formatted the same way. Otherwise
                // it is the first option, or null when the list is empty. With options [a, b] and
                // no selection, a becomes selected.
                state.update {
                    DonationSectionData(
                        purpose = input.purpose,
                        data = RadioGroupData(
                            values = data,
                            selected = input.selected
                                ?.let { DonationOption(it, priceFormatter(it)) }
                                ?: data.getOrNull(0)
                        )
                    )
                }
            }
        }
    }
}
