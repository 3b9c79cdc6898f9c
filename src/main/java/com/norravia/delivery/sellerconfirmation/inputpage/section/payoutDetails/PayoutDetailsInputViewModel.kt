/*
 * Holds the payout IBAN section's state and checks it with the order API. The screen sends inputs
 * through updateState. Init fills in orderId, the starting validation status and the state. Update
 * swaps the IBAN and clears any error, and Focused emits a tracking event. validate submits the
 * current IBAN and routes the outcome: a field error goes into state, a generic failure goes onto
 * the genericError channel, and every outcome sets a new validationStatus.
 */
package com.norravia.delivery.sellerconfirmation.inputpage.section.payoutDetails

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.util.BugTrackerInterface
import com.norravia.delivery.sectionflow.FullScreenError
import com.norravia.delivery.sectionflow.HasTracking
import com.norravia.delivery.sectionflow.IllegibleArgumentException
import com.norravia.delivery.sectionflow.SectionScreenError
import com.norravia.delivery.sectionflow.SectionViewModel
import com.norravia.delivery.sectionflow.SubmitResponse
import com.norravia.delivery.sectionflow.SubmitUsecaseResult
import com.norravia.delivery.sectionflow.TrackingEvent
import com.norravia.delivery.sectionflow.Validatable
import com.norravia.delivery.sectionflow.ValidationResult
import com.norravia.delivery.sectionflow.api.models.response.validationerror.ValidationError
import com.norravia.delivery.sectionflow.api.models.response.validationerror.ValidationErrorResponse
import com.norravia.delivery.sectionflow.fromState
import com.norravia.delivery.sectionflow.throwableToSectionScreenError
import com.norravia.delivery.sectionflow.toValidationResult
import com.norravia.delivery.sectionflow.tracking.Click
import com.norravia.delivery.sellerconfirmation.api.SellerConfirmationOrderApi
import com.norravia.delivery.sellerconfirmation.api.models.request.PayoutDetailsValidationRequest
import com.norravia.ui.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import retrofit2.HttpException

@HiltViewModel
internal class PayoutDetailsInputViewModel @Inject constructor(
    private val orderApi: SellerConfirmationOrderApi,
    private val bugTracker: BugTrackerInterface
) : ViewModel(), SectionViewModel<PayoutDetailsInputData, PayoutDetailsInput>, Validatable,
    HasTracking {

    companion object {
        /**
         * Key handed to toValidationResult as the field this section reports on.
         */
        const val FIELD_NAME = "payout_details"
    }

    /**
     * Set only by setInitialState, so an Init input must arrive before validate, or the submit
     * call has no order to address.
     */
    private lateinit var orderId: String

    override var validationStatus: ValidationResult = ValidationResult.NotValidated

    /**
     * Buffered, so errors wait until the screen collects them, and receiveAsFlow hands each one to
     * a single collector rather than replaying it.
     */
    private val _genericError: Channel<FullScreenError> = Channel(Channel.BUFFERED)
    override val genericError: Flow<FullScreenError> = _genericError.receiveAsFlow()

    /**
     * Same buffering as the error channel: focus clicks queue here until the screen's tracking
     * collector takes them.
     */
    private val _trackingEvents = Channel<TrackingEvent>(Channel.BUFFERED)

    override val trackingEventsFlow: Flow<TrackingEvent> = _trackingEvents.receiveAsFlow()

    override val state: MutableStateFlow<PayoutDetailsInputData> = MutableStateFlow(PayoutDetailsInputData())

    /**
     * Builds a fresh PayoutDetailsInputData instead of copying, so any earlier errorTextId is
     * dropped on init.
     */
    fun setInitialState(input: PayoutDetailsInput.Init) {
        orderId = input.orderId
        validationStatus = ValidationResult.fromState(input.state)

        state.update {
            PayoutDetailsInputData(
                iban = input.iban,
                ibanRequired = input.ibanRequired
            )
        }
    }

    /**
     * Posts the IBAN for server validation and folds the outcome into Valid, NotValid with a
     * message resource, or GenericError.
     */
    private suspend fun submitPayoutDetails(): SubmitUsecaseResult<Int> {
        return runCatching {
            // A null IBAN is sent as an empty string.
            val request = PayoutDetailsValidationRequest(
                iban = state.value.iban ?: ""
            )

            orderApi.submitPayoutDetails(
                orderId = orderId,
                payoutDetails = request
            )
        }.fold(
            onSuccess = {
                SubmitUsecaseResult.Valid
            },
            onFailure = { throwable ->
                runCatching {
                    // A non-HTTP throwable, a missing response or error body, or JSON that does
                    // not decode all throw here and drop to the inner onFailure below.
                    val errors =
                        (throwable as HttpException).response()!!.errorBody()!!.string()
                            .let { Json.decodeFromString<SubmitResponse<ValidationErrorResponse>>(it) }
                            .data.errors.errors

                    // Only the first error is used. A null or empty list gives null, which falls
                    // to the invalid-field message.
                    val errSource = errors?.firstOrNull()

                    val err = when (errSource) {
                        ValidationError.Required -> R.string.dlv_checkout_error_field_required
                        ValidationError.Unsupported -> R.string.dlv_checkout_error_field_unsupported
                        else -> R.string.dlv_checkout_error_invalid_field
                    }

                    SubmitUsecaseResult.NotValid(
                        errors = err
                    )
                }.fold(
                    onSuccess = { return@fold it },
                    onFailure = {
                        when (it) {
                            is IllegibleArgumentException -> SubmitUsecaseResult.GenericError(
                                error = SectionScreenError.ILLEGIBLE
                            )
                            // The original request failure is reported, not the parsing one
                            else -> SubmitUsecaseResult.GenericError(
                                error = throwableToSectionScreenError(
                                    throwable = throwable,
                                    bugTracker = bugTracker,
                                    unhandledError = SectionScreenError.GENERIC_ERROR
                                )
                            )
                        }
                    }
                )
            }
        )
    }

    /**
     * retry is not called here. It travels inside the FullScreenError so the error screen can
     * rerun validation.
     */
    override suspend fun validate(retry: () -> Unit) {
        val result = submitPayoutDetails()
        when (result) {
            is SubmitUsecaseResult.GenericError -> {
                _genericError.send(FullScreenError(errorType = result.error, retry = retry))
            }
            is SubmitUsecaseResult.NotValid -> {
                // Only errorTextId changes, and the typed IBAN stays so the user can correct it.
                state.update {
                    it.copy(
                        errorTextId = result.errors
                    )
                }
            }
            is SubmitUsecaseResult.Valid -> {
                // Valid. no-op
            }
        }

        // Runs for all three outcomes, after any error has already been sent or stored.
        validationStatus = result.toValidationResult { listOf(FIELD_NAME) }
    }

    override fun updateState(input: PayoutDetailsInput) {
        // Each input runs in its own coroutine because the tracking and error channels use a
        // suspending send.
        viewModelScope.launch {
            when (input) {
                is PayoutDetailsInput.Init -> {
                    setInitialState(input)
                }
                is PayoutDetailsInput.Update -> {
                    // input is smart-cast to Update here, so this resolves to the private overload
                    // below and not back to this method.
                    updateState(input)
                }
                is PayoutDetailsInput.Focused -> {
                    _trackingEvents.send(TrackingEvent(Click.PAYOUT_CONFIRM_BANK))
                }
            }
        }
    }

    private fun updateState(input: PayoutDetailsInput.Update) {
        // An unchanged IBAN is ignored, so repeating the same value keeps the current validation
        // status and error text.
        if (input.iban != state.value.iban) {
            // A new value must be checked again before the section counts as validated.
            validationStatus = ValidationResult.NotValidated
            state.update {
                it.copy(
                    iban = input.iban,
                    errorTextId = null
                )
            }
        }
    }
}
