/*
 * Holds the price summary section's state and, on validation, submits the buyer confirmation for
 * the stored order. An Init input must come first: it sets the order id that validate reads and
 * replaces the displayed PriceData. A terms link tap is sent out as an OpenUrl event. validate
 * turns the submit outcome into validationStatus and, when the failure is generic, also sends a
 * full-screen error that carries the retry callback. Events, tracking and errors each go through a
 * buffered channel exposed as a flow.
 */
package com.norravia.delivery.sellerconfirmation.summary.price

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norravia.common.util.BugTrackerInterface
import com.norravia.delivery.sectionflow.HasEvents
import com.norravia.delivery.sectionflow.SectionEvents
import com.norravia.delivery.sectionflow.SectionViewModel
import com.norravia.delivery.sectionflow.api.base.SubmitResponse
import com.norravia.delivery.sectionflow.domain.SubmitUsecaseResult
import com.norravia.delivery.sectionflow.domain.toValidationResult
import com.norravia.delivery.sectionflow.error.FullScreenError
import com.norravia.delivery.sectionflow.error.SectionScreenError
import com.norravia.delivery.sectionflow.error.throwableToSectionScreenError
import com.norravia.delivery.sectionflow.input.Validatable
import com.norravia.delivery.sectionflow.input.ValidationResult
import com.norravia.delivery.sectionflow.tracking.HasTracking
import com.norravia.delivery.sectionflow.tracking.TrackingEvent
import com.norravia.delivery.sellerconfirmation.SellerConfirmation
import com.norravia.delivery.sellerconfirmation.inputpage.api.OrderApi

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

import retrofit2.HttpException

@HiltViewModel
internal class PriceViewModel @Inject constructor(
    @SellerConfirmation private val orderApi: OrderApi,
    private val bugTracker: BugTrackerInterface,
) : ViewModel(), SectionViewModel<PriceData, PriceSummary>, Validatable, HasEvents, HasTracking {
    override val order = 1

    /**
     * Null until Init arrives. If validate runs before that, checkNotNull throws inside the try,
     * and the call ends as a generic error.
     */
    private var orderId: String? = null

    /**
     * receiveAsFlow hands each event to a single collector, and the buffer lets sends wait for a
     * collector without suspending until it fills.
     */
    private val _events = Channel<SectionEvents>(capacity = Channel.BUFFERED)
    override val eventsFlow = _events.receiveAsFlow()

    override val state = MutableStateFlow(PriceData())

    override var validationStatus: ValidationResult = ValidationResult.NotValidated

    private val _trackingEvents = Channel<TrackingEvent>(capacity = Channel.BUFFERED)
    override val trackingEventsFlow: Flow<TrackingEvent> = _trackingEvents.receiveAsFlow()

    private val _genericError = Channel<FullScreenError>(capacity = Channel.BUFFERED)
    override val genericError: Flow<FullScreenError> = _genericError.receiveAsFlow()

    private fun openTermsAndConditionsLink(link: String) {
        viewModelScope.launch {
            _events.send(SectionEvents.OpenUrl(link))
        }
    }

    override suspend fun validate(retry: () -> Unit) {
        val result = try {
            orderApi.submitBuyerConfirmation(checkNotNull(orderId))
            SubmitUsecaseResult.Valid
        } catch (t: Throwable) {
            // Only an HTTP error whose body decodes as SubmitResponse gives NotValid with the
            // server's errors. A failed cast, a null response or body, or a decode failure makes
            // runCatching return null, which falls back to a generic error.
            runCatching {
                @Suppress("CheckExceptionTypeInRunCatching")
                val response = (t as HttpException).response()!!
                val errorString = response.errorBody()!!.string()
                val errors = Json.decodeFromString<SubmitResponse<Unit>>(errorString).data.errors
                SubmitUsecaseResult.NotValid(errors)
            }.getOrNull() ?: SubmitUsecaseResult.GenericError(
                t.throwableToSectionScreenError(bugTracker = bugTracker, SectionScreenError.GENERIC_ERROR)
            )
        }

        // Only generic failures raise the full-screen error; NotValid shows only through
        // validationStatus.
        if (result is SubmitUsecaseResult.GenericError) {
            _genericError.send(FullScreenError(error = result.error, retry = retry))
        }
        // Validation errors are reported against a single unnamed field
        validationStatus = result.toValidationResult { listOf("") }
    }

    override fun updateState(input: PriceSummary) {
        when (input) {
            is PriceSummary.Init -> {
                orderId = input.orderId
                // Replaces the whole state with the new details and metadata instead of merging
                // them into the previous value.
                state.update {
                    PriceData(input.priceDetails, input.metadata)
                }
            }
            is PriceSummary.OpenTermsAndConditions -> openTermsAndConditionsLink(input.link)
            PriceSummary.InfoIconClick -> viewModelScope.launch {

            }
        }
    }
}
