/*
 * Holds the payment-method radio group for a checkout section and checks the chosen method with
 * the server. updateState seeds the state from an Init input and then tracks user selections,
 * while validate submits the selected method through the subclass's submitPaymentMethod. Server
 * answers become a field error in state, a full-screen error on genericError, or success.
 * validationStatus is shared by both paths: a new selection resets it, and validate sets it again.
 */
package com.norravia.delivery.sectionflow.input.sections.payment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.util.BugTrackerInterface
import com.norravia.delivery.sectionflow.SectionViewModel
import com.norravia.delivery.sectionflow.SubmitResponse
import com.norravia.delivery.sectionflow.api.models.response.PaymentMethod
import com.norravia.delivery.sectionflow.api.models.response.validationerror.PaymentMethodErrors
import com.norravia.delivery.sectionflow.api.models.response.validationerror.PaymentMethodValidationError
import com.norravia.delivery.sectionflow.data.RadioGroupData
import com.norravia.delivery.sectionflow.SubmitUsecaseResult
import com.norravia.delivery.sectionflow.domain.toValidationResult
import com.norravia.delivery.sectionflow.error.FullScreenError
import com.norravia.delivery.sectionflow.error.SectionScreenError
import com.norravia.delivery.sectionflow.throwableToSectionScreenError
import com.norravia.delivery.sectionflow.Validatable
import com.norravia.delivery.sectionflow.input.ValidationResult
import com.norravia.delivery.sectionflow.input.getValidationResult
import com.norravia.delivery.sectionflow.HasTracking
import com.norravia.delivery.sectionflow.tracking.TrackingEvent
import com.norravia.delivery.sectionflow.tracking.TrackingEventType
import com.norravia.delivery.sectionflow.tracking.TrackingParameter
import com.norravia.ui.R
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import retrofit2.HttpException

/**
 * Subclasses supply only the submit call; selection handling, error mapping and tracking stay
 * here.
 */
abstract class PaymentSectionViewModel(
    private val bugTracker: BugTrackerInterface,
) : ViewModel(),
    SectionViewModel<PaymentSectionData, PaymentSectionInput>,
    Validatable,
    HasTracking {

    override val state = MutableStateFlow(PaymentSectionData())
    override var validationStatus: ValidationResult = ValidationResult.NotValidated
    /**
     * Buffered so sends seldom suspend; receiveAsFlow gives each event to one collector only, not
     * to every collector.
     */
    private val _trackingEvents: Channel<TrackingEvent> = Channel(Channel.BUFFERED)
    override val trackingEventsFlow: Flow<TrackingEvent> = _trackingEvents.receiveAsFlow()
    /**
     * Carries full-screen errors together with the retry callback that validate received.
     */
    private val _genericError: Channel<FullScreenError> = Channel(Channel.BUFFERED)
    override val genericError: Flow<FullScreenError> = _genericError.receiveAsFlow()
    abstract suspend fun submitPaymentMethod(paymentMethod: PaymentMethod): SubmitResponse<PaymentMethodErrors>
    /**
     * Order id copied from the Init input; it stays empty until Init arrives.
     */
    var id : String = ""

    /**
     * Runs only against the current selection. With no selection it makes no network call and
     * reports the required error at once.
     */
    override suspend fun validate(retry: () -> Unit) {
        state.value.data.selected?.let { selectedPaymentMethod ->
            val result = runCatching { submitPaymentMethod(selectedPaymentMethod) }.fold(
                onSuccess = { SubmitUsecaseResult.Valid },
                onFailure = {
                    // Map the HTTP error body to a field error; anything that can't be parsed becomes a generic error
                    runCatching {
                        // Any failure that is not an HttpException, or that has no response or
                        // error body, throws here. The outer runCatching then turns it into a
                        // GenericError, so an I/O error such as a timeout ends up full screen.
                        val errorBody = (it as HttpException).response()!!.errorBody()!!.string()
                        val submitResponse = Json.decodeFromString(
                            SubmitResponse.serializer(PaymentMethodErrors.serializer()),
                            errorBody
                        )
                        // Only the first payment-method error counts. Required maps to the
                        // required message; any other code, and a null or empty list, maps to the
                        // unsupported message.
                        val error = when (
                            submitResponse.data.errors.paymentMethod?.firstOrNull()
                        ) {
                            PaymentMethodValidationError.Required ->
                                R.string.dlv_checkout_error_payment_required
                            else ->
                                R.string.dlv_checkout_error_payment_unsupported
                        }
                        SubmitUsecaseResult.NotValid(error)
                    }.getOrNull() ?: SubmitUsecaseResult.GenericError(
                        throwableToSectionScreenError(
                            it,
                            bugTracker,
                            SectionScreenError.GENERIC_ERROR
                        )
                    )
                }
            )
            // On success state is left as it is; only validationStatus changes below.
            when (result) {
                is SubmitUsecaseResult.Valid -> {
                }

                is SubmitUsecaseResult.NotValid -> {
                    state.update { oldData -> oldData.copy(viewError = result.errors) }
                }

                is SubmitUsecaseResult.GenericError -> {
                    // Suspends until the buffered channel accepts the error; the screen can call
                    // retry to run validation again.
                    _genericError.send(FullScreenError(error = result.error, retry = retry))
                }
            }
            // FIELD_NAME is passed as the field that failed, matching the no-selection branch
            // below.
            validationStatus = result.toValidationResult { listOf(FIELD_NAME) }
        } ?: run {
            state.update { oldData -> oldData.copy(viewError = R.string.dlv_checkout_error_payment_required) }
            validationStatus = ValidationResult.ValidationError(listOf(FIELD_NAME))
        }
    }

    /**
     * Not suspending, so suspending work such as tracking sends is launched in viewModelScope.
     */
    override fun updateState(input: PaymentSectionInput) {
        when (input) {
            is PaymentSectionInput.Init -> {
                // The starting validation status comes from the input's own state, not from a call
                // to the server.
                validationStatus = input.state.getValidationResult()
                id = input.orderId
                state.value = PaymentSectionData(
                    data = RadioGroupData(
                        group = input.data,
                        selected = input.selected,
                    ),
                    disabled = input.deliveryProviderSelected.not() && input.selected == null
                )
            }

            is PaymentSectionInput.PaymentSelected -> {
                // Picking the method that is already selected does nothing. No tracking event is
                // sent and the validation status stays as it is.
                if (input.selectedPaymentMethod != state.value.data.selected) {
                    validationStatus = ValidationResult.NotValidated
                    viewModelScope.launch {
                        _trackingEvents.send(
                            TrackingEvent(
                                TrackingEventType.Click.PAYMENT_METHOD_SELECT,
                                mapOf(TrackingParameter.DELIVERY_PAYMENT_TYPE to input.selectedPaymentMethod.name)
                            )
                        )
                    }
                    // A new PaymentSectionData is built, so any earlier viewError or disabled
                    // value is replaced by the constructor defaults instead of copied.
                    state.update { oldData ->
                        PaymentSectionData(
                            data = oldData.data.copy(selected = input.selectedPaymentMethod)
                        )
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The field name used in ValidationError lists for this section.
         */
        const val FIELD_NAME = "payment"
    }
}
