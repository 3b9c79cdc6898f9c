/*
 * Holds the payment-method choice for a checkout order section and checks it with the backend.
 * updateState fills the state, order id and validation status from an Init input. On a changed
 * selection it resets validation, sends a click tracking event and clears the shown error.
 * validate reads the selection and shows a required error locally when none is chosen. Otherwise
 * it submits the method through the order API and turns the outcome into success, an inline error
 * text or a full-screen error, then records validationStatus. Init must arrive before validate,
 * since only Init sets the order id.
 */
package com.norravia.delivery.checkout.inputpage.section.payment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.util.BugTrackerInterface
import com.norravia.delivery.checkout.inputpage.api.CheckoutOrderApi
import com.norravia.delivery.checkout.inputpage.api.models.request.PaymentValidationRequest
import com.norravia.delivery.sectionflow.FullScreenError
import com.norravia.delivery.sectionflow.HasTracking
import com.norravia.delivery.sectionflow.IllegibleArgumentException
import com.norravia.delivery.sectionflow.RadioGroupData
import com.norravia.delivery.sectionflow.SectionScreenError
import com.norravia.delivery.sectionflow.SectionViewModel
import com.norravia.delivery.sectionflow.SubmitResponse
import com.norravia.delivery.sectionflow.SubmitUsecaseResult
import com.norravia.delivery.sectionflow.TrackingEvent
import com.norravia.delivery.sectionflow.TrackingParameter
import com.norravia.delivery.sectionflow.Validatable
import com.norravia.delivery.sectionflow.ValidationResult
import com.norravia.delivery.sectionflow.api.models.response.PaymentMethod
import com.norravia.delivery.sectionflow.api.models.response.validationerror.ValidationError
import com.norravia.delivery.sectionflow.api.models.response.validationerror.ValidationErrorResponse
import com.norravia.delivery.sectionflow.fromState
import com.norravia.delivery.sectionflow.input.sections.moneyTransfer.MoneyTransferSectionData
import com.norravia.delivery.sectionflow.input.sections.moneyTransfer.MoneyTransferSectionInput
import com.norravia.delivery.sectionflow.input.sections.moneyTransfer.MoneyTransferViewModel
import com.norravia.delivery.sectionflow.throwableToSectionScreenError
import com.norravia.delivery.sectionflow.toValidationResult
import com.norravia.delivery.sectionflow.tracking.Click
import com.norravia.ui.R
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
 * Implements the section, validation, tracking and money-transfer contracts around one shared
 * state flow; Hilt supplies the order API and the bug tracker.
 */
@HiltViewModel
internal class PaymentSectionViewModel @Inject constructor(
    private val orderApi: CheckoutOrderApi,
    private val bugTracker: BugTrackerInterface,
) : ViewModel(), SectionViewModel<MoneyTransferSectionData, MoneyTransferSectionInput>, Validatable, HasTracking, MoneyTransferViewModel {

    /**
     * Order id sent with the payment submission; it stays empty until an Init input sets it.
     */
    var id: String = ""
    /**
     * The state holds the radio group values, the current selection, the section info and an
     * optional error string resource.
     */
    override val state: MutableStateFlow<MoneyTransferSectionData> =
        MutableStateFlow(MoneyTransferSectionData())
    /**
     * Starts as not validated, is reset on every real selection change, and is overwritten at the
     * end of each validate call.
     */
    override var validationStatus: ValidationResult = ValidationResult.NotValidated

    /**
     * A buffered channel lets a send usually complete without waiting for a collector, and
     * receiveAsFlow delivers each event to only one collector.
     */
    private val _trackingEvents = Channel<TrackingEvent>(Channel.BUFFERED)

    override val trackingEventsFlow: Flow<TrackingEvent> = _trackingEvents
        .receiveAsFlow()

    /**
     * Full-screen errors go through a channel rather than the state, so each one is received once
     * and not replayed to a later collector.
     */
    private val _genericError = Channel<FullScreenError>(Channel.BUFFERED)

    override val genericError: Flow<FullScreenError> = _genericError
        .receiveAsFlow()

    override fun updateState(input: MoneyTransferSectionInput) {
        when (input) {
            is MoneyTransferSectionInput.Init -> {
                // Init replaces the whole state, dropping any earlier selection or error text.
                validationStatus = ValidationResult.fromState(input.state)
                id = input.orderId
                state.value = MoneyTransferSectionData(
                    data = RadioGroupData(
                        values = input.data,
                        selected = input.selected,
                    ),
                    sectionInfo = input.sectionInfo,
                )
            }

            is MoneyTransferSectionInput.MoneyTransferSelected -> {
                val moneyTransferSectionData = state.value

                // Picking the method that is already selected changes nothing: no tracking event
                // is sent and the earlier validation result is kept.
                if (input.selectedMethod != moneyTransferSectionData.data.selected) {
                    validationStatus = ValidationResult.NotValidated

                    // The send runs in viewModelScope because updateState does not suspend.
                    viewModelScope.launch {
                        _trackingEvents.send(
                            TrackingEvent(
                                eventType = Click.MONEY_TRANSFER_METHOD_SELECT,
                                params = mapOf(TrackingParameter.DELIVERY_PAYMENT_TYPE to input.selectedMethod.name),
                            )
                        )
                    }

                    // Clears the error after a choice.
                    state.update {
                        it.copy(
                            data = it.data.copy(selected = input.selectedMethod),
                            errorTextId = null,
                        )
                    }
                }
            }

            else -> Unit
        }
    }

    override suspend fun validate(retry: () -> Unit) {
        val data = state.value.data
        // A selection that is null or is not a PaymentMethod counts as missing.
        val method = data.selected as? PaymentMethod
        if (method == null) {
            state.update {
                it.copy(
                    errorTextId = R.string.dlv_checkout_error_payment_required,
                )
            }
            // This local failure skips the network call, and FIELD_NAME marks the payment field as
            // the invalid one.
            validationStatus = ValidationResult.ValidationError(listOf(FIELD_NAME))
            return
        }
        // Any exception from the call, including an HttpException, becomes a failure result
        // instead of propagating.
        val response = runCatching {
            orderApi.submitPaymentMethod(
                orderId = id,
                paymentMethod = PaymentValidationRequest(method),
            )
        }
        val result: SubmitUsecaseResult<Int> = response
            .fold(
                onSuccess = { SubmitUsecaseResult.Valid },
                onFailure = { error ->
                    // Map the backend validation error body to a user-facing message
                    runCatching {
                        // The cast to HttpException, the non-null asserts and the JSON decoding
                        // can all throw inside this runCatching, so a non-HTTP error or an
                        // unreadable body ends up in getOrElse.
                        SubmitUsecaseResult.NotValid(
                            (error as HttpException).response()!!.errorBody()!!.string()
                                .let {
                                    Json.decodeFromString(
                                        deserializer = SubmitResponse.serializer(
                                            ValidationErrorResponse.serializer()
                                        ),
                                        string = it
                                    ).data.errors.errors?.firstOrNull()
                                        .let {
                                            // Example: if the first error in the body is Required,
                                            // the required message is chosen; any other first
                                            // error, or an empty or absent list, gives the
                                            // unsupported message.
                                            when (it) {
                                                ValidationError.Required -> R.string.dlv_checkout_error_payment_required
                                                else -> R.string.dlv_checkout_error_payment_unsupported
                                            }
                                        }
                                }
                        )
                    }
                        .getOrElse {
                            // Here it is the parsing failure; the else branch classifies the
                            // original network error instead, with GENERIC_ERROR as the fallback.
                            when (it) {
                                is IllegibleArgumentException -> SubmitUsecaseResult.GenericError(SectionScreenError.ILLEGIBLE)
                                else -> SubmitUsecaseResult.GenericError(
                                    error.throwableToSectionScreenError(
                                        bugTracker = bugTracker,
                                        unhandledError = SectionScreenError.GENERIC_ERROR,
                                    )
                                )
                            }
                        }
                }
            )
        // NotValid shows the mapped message inline, and GenericError passes the caller's retry
        // callback on to the full-screen error.
        when (result) {
            is SubmitUsecaseResult.Valid -> Unit
            is SubmitUsecaseResult.NotValid -> state.update {
                it.copy(
                    errorTextId = result.errors,
                )
            }

            is SubmitUsecaseResult.GenericError -> _genericError.send(
                FullScreenError(
                    errorType = result.error,
                    retry = retry
                )
            )
        }
        // The status is set after the UI updates, and FIELD_NAME is supplied as the field list for
        // failing results.
        validationStatus = result.toValidationResult { listOf(FIELD_NAME) }
    }

    companion object {
        /**
         * The field key this section reports in its validation errors.
         */
        const val FIELD_NAME = "payment"
    }
}
