/*
 * Holds the payout-method radio group for one order's confirmation section and submits each new
 * selection to the order API. A changed selection updates state, sends a tracking click and starts
 * produceExternalUpdate. That call posts the choice, turns a failure body into a required or
 * unsupported error text or a full-screen error, and on success fetches the refreshed section spec
 * and sends it on the update channel. validate makes the same request without refetching. Init
 * must come first, because it sets the order id that every request uses.
 */
package com.norravia.delivery.sellerconfirmation.inputpage.section.payout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.util.BugTrackerInterface
import com.norravia.delivery.sectionflow.FullScreenError
import com.norravia.delivery.sectionflow.HasLoadingState
import com.norravia.delivery.sectionflow.HasTracking
import com.norravia.delivery.sectionflow.IllegibleArgumentException
import com.norravia.delivery.sectionflow.MasterSectionViewModel
import com.norravia.delivery.sectionflow.RadioGroupData
import com.norravia.delivery.sectionflow.SectionScreenError
import com.norravia.delivery.sectionflow.SubmitResponse
import com.norravia.delivery.sectionflow.SubmitUsecaseResult
import com.norravia.delivery.sectionflow.Validatable
import com.norravia.delivery.sectionflow.ValidationResult
import com.norravia.delivery.sectionflow.TrackingEvent
import com.norravia.delivery.sectionflow.TrackingParameter
import com.norravia.delivery.sectionflow.api.models.response.PayoutMethod
import com.norravia.delivery.sectionflow.api.models.response.validationerror.ValidationError
import com.norravia.delivery.sectionflow.api.models.response.validationerror.ValidationErrorResponse
import com.norravia.delivery.sectionflow.input.sections.moneyTransfer.MoneyTransferSectionData
import com.norravia.delivery.sectionflow.input.sections.moneyTransfer.MoneyTransferSectionInput
import com.norravia.delivery.sectionflow.input.sections.moneyTransfer.MoneyTransferViewModel
import com.norravia.delivery.sectionflow.tracking.Click
import com.norravia.delivery.sectionflow.fromState
import com.norravia.delivery.sectionflow.throwableToSectionScreenError
import com.norravia.delivery.sectionflow.toValidationResult
import com.norravia.delivery.sellerconfirmation.api.SellerConfirmationOrderApi
import com.norravia.delivery.sellerconfirmation.api.models.request.PayoutValidationRequest
import com.norravia.delivery.sellerconfirmation.domain.GetOrderSectionsUsecase
import com.norravia.ui.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.Json
import retrofit2.HttpException

/**
 * Serves as the view model for the section and as the money-transfer view model, so the section UI
 * reads state, isLoading and the three event flows from this one object.
 */
@HiltViewModel
internal class PayoutSectionViewModel @Inject constructor(
    private val orderApi: SellerConfirmationOrderApi,
    private val getNewSpec: GetOrderSectionsUsecase,
    private val bugTracker: BugTrackerInterface,
) : ViewModel(),
    MasterSectionViewModel<PayoutSectionUpdate, MoneyTransferSectionData, MoneyTransferSectionInput>,
    Validatable,
    HasTracking,
    HasLoadingState,
    MoneyTransferViewModel {
    internal companion object {
        internal const val FIELD_NAME = "payout"
    }

    /**
     * Set from the Init input's orderId; any request made before Init sends the initial value
     * instead.
     */
    var id: String = ""

    override val state = MutableStateFlow(MoneyTransferSectionData())

    override val isLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Counts produceExternalUpdate launches, so that a response which has been overtaken by a
     * newer selection can be recognised and dropped.
     */
    private var submitGeneration = 0

    /**
     * Reset to NotValidated on every new selection and rewritten after each completed request, so
     * it always describes the latest checked choice.
     */
    override var validationStatus: ValidationResult = ValidationResult.NotValidated

    /**
     * Buffered channels let send return without a collector waiting; receiveAsFlow hands each
     * event to just one collector, so events are not replayed to later subscribers.
     */
    private val _trackingEvents = Channel<TrackingEvent>(Channel.BUFFERED)
    override val trackingEventsFlow = _trackingEvents.receiveAsFlow()

    private val _genericError = Channel<FullScreenError>(Channel.BUFFERED)
    override val genericError = _genericError.receiveAsFlow()

    private val _update = Channel<PayoutSectionUpdate>(Channel.BUFFERED)
    override val update = _update.receiveAsFlow()

    /**
     * Sets isLoading, submits the current selection, then acts on the mapped result only if no
     * newer call has started since; the failure mapping matches validateInternal.
     */
    fun produceExternalUpdate() {
        viewModelScope.launch {
            // Captured before the suspending request. For example, selecting A gives generation 1
            // and selecting B gives 2; when A's reply arrives, 1 != 2, so it is ignored.
            val generation = ++submitGeneration
            isLoading.value = true

            val result = runCatching {
                orderApi.submitPayoutMethod(
                    orderId = id,
                    payoutOption = PayoutValidationRequest(state.value.data.selected as PayoutMethod?),
                )
            }
                .map { SubmitUsecaseResult.Valid }
                .getOrElse { error ->
                    runCatching {
                        // A failure that is not an HttpException, or that has no response or error
                        // body, or whose body fails to decode, throws here and falls through to
                        // the outer getOrElse below.
                        val errorCodeResId = (error as HttpException)
                            .response()!!
                            .errorBody()!!
                            .string()
                            .let {
                                Json.decodeFromString(
                                    SubmitResponse.serializer(
                                        ValidationErrorResponse.serializer(),
                                    ),
                                    it,
                                )
                            }
                            .data
                            .errors
                            .errors
                            ?.firstOrNull()
                            .let {
                                // Only the first listed error counts. With errors [Required, …]
                                // the required text is chosen; with a null or empty list, or any
                                // other first code, the unsupported text is chosen.
                                if (it == ValidationError.Required) {
                                    R.string.dlv_confirmation_error_payout_required
                                } else {
                                    R.string.dlv_confirmation_error_payout_unsupported
                                }
                            }

                        SubmitUsecaseResult.NotValid(
                            errors = errorCodeResId,
                        )
                    }.getOrElse {
                        // Here `it` is the failure raised while reading the error body, while
                        // `error` is still the original request failure, which is the one mapped
                        // in the else branch.
                        if (it is IllegibleArgumentException) {
                            SubmitUsecaseResult.GenericError(
                                error = SectionScreenError.ILLEGIBLE,
                            )
                        } else {
                            SubmitUsecaseResult.GenericError(
                                error = error.throwableToSectionScreenError(
                                    bugTracker = bugTracker,
                                    unhandledError = SectionScreenError.GENERIC_ERROR,
                                ),
                            )
                        }
                    }
                }

            // A superseded run exits before touching state or channels and also skips resetting
            // isLoading; the newest run clears that flag when it finishes.
            if (generation != submitGeneration) return@launch

            when (result) {
                is SubmitUsecaseResult.Valid -> {
                    // Accepted choices change which sections follow, so the spec is fetched again
                    // for the same order and passed on as a PayoutSectionUpdate.
                    getNewSpec
                        .invoke(
                            id,
                        ).onSuccess {
                            _update.send(
                                PayoutSectionUpdate(
                                    it,
                                ),
                            )
                        }.onFailure {
                            // The retry reference reruns the whole submit-and-refetch, not just
                            // the spec fetch.
                            _genericError.send(
                                FullScreenError(
                                    errorType = it.throwableToSectionScreenError(
                                        bugTracker,
                                    ),
                                    retry = ::produceExternalUpdate,
                                ),
                            )
                        }
                }

                is SubmitUsecaseResult.NotValid -> {
                    // A rejected choice stays selected; only the error text shown under the group
                    // changes.
                    state.update {
                        it.copy(
                            errorTextId = result.errors,
                        )
                    }
                }

                is SubmitUsecaseResult.GenericError -> {
                    _genericError.send(
                        FullScreenError(
                            errorType = result.error,
                            retry = ::produceExternalUpdate,
                        ),
                    )
                }
            }

            // Runs for every result kind, with the payout field named as the field that failed.
            validationStatus = result.toValidationResult {
                listOf(FIELD_NAME)
            }
            // Reached only by the newest run, so the loading flag ends with the last request
            // rather than the first.
            isLoading.value = false
        }
    }

    /**
     * Clears both the required flag and any error text, since the user has now made a new choice
     * that has not been checked yet.
     */
    private fun updateStateInternal(input: MoneyTransferSectionInput.MoneyTransferSelected) {
        validationStatus = ValidationResult.NotValidated

        state.update {
            it.copy(
                data = it.data.copy(selected = input.selectedMethod),
                isRequired = false,
                errorTextId = null,
            )
        }
    }

    /**
     * Repeats the request and failure mapping of produceExternalUpdate, but with no loading flag,
     * no generation check and no spec refetch. On success it only calls onValid, which does
     * nothing by default, and a full-screen error retries through the caller's retry.
     */
    private suspend fun validateInternal(
        retry: () -> Unit,
        onValid: () -> Unit = {},
    ) {
        val result = runCatching {
            orderApi.submitPayoutMethod(
                orderId = id,
                payoutOption = PayoutValidationRequest(state.value.data.selected as PayoutMethod?),
            )
        }
            .map { SubmitUsecaseResult.Valid }
            .getOrElse { error ->
                runCatching {
                    val errorCodeResId = (error as HttpException)
                        .response()!!
                        .errorBody()!!
                        .string()
                        .let {
                            Json.decodeFromString(
                                SubmitResponse.serializer(
                                    ValidationErrorResponse.serializer(),
                                ),
                                it,
                            )
                        }
                        .data
                        .errors
                        .errors
                        ?.firstOrNull()
                        .let {
                            if (it == ValidationError.Required) {
                                R.string.dlv_confirmation_error_payout_required
                            } else {
                                R.string.dlv_confirmation_error_payout_unsupported
                            }
                        }

                    SubmitUsecaseResult.NotValid(
                        errors = errorCodeResId,
                    )
                }.getOrElse {
                    if (it is IllegibleArgumentException) {
                        SubmitUsecaseResult.GenericError(
                            error = SectionScreenError.ILLEGIBLE,
                        )
                    } else {
                        SubmitUsecaseResult.GenericError(
                            error = error.throwableToSectionScreenError(
                                bugTracker = bugTracker,
                                unhandledError = SectionScreenError.GENERIC_ERROR,
                            ),
                        )
                    }
                }
            }

        when (result) {
            // Valid is matched by value while the other two branches are type checks, so Valid is
            // compared as a single object.
            SubmitUsecaseResult.Valid -> onValid()
            is SubmitUsecaseResult.NotValid -> {
                state.update {
                    it.copy(
                        errorTextId = result.errors,
                    )
                }
            }

            is SubmitUsecaseResult.GenericError -> {
                _genericError.send(
                    FullScreenError(
                        errorType = result.error,
                        retry = retry,
                    ),
                )
            }
        }

        validationStatus = result.toValidationResult {
            listOf(FIELD_NAME)
        }
    }

    /**
     * With no selection the request is skipped entirely: the required text is shown and the status
     * names "payout", the same value as FIELD_NAME.
     */
    override suspend fun validate(retry: () -> Unit) {
        if (state.value.data.selected == null) {
            state.update {
                it.copy(errorTextId = R.string.dlv_confirmation_error_payout_required)
            }
            validationStatus = ValidationResult.ValidationError(listOf("payout"))
        } else {
            validateInternal(
                retry = retry,
            )
        }
    }

    override fun updateState(input: MoneyTransferSectionInput) {
        when (input) {
            is MoneyTransferSectionInput.Init -> {
                // Validation status comes from the state supplied with the section, so a reload
                // keeps the server's verdict until the user changes the choice.
                validationStatus = ValidationResult.fromState(input.state)
                id = input.orderId
                // Replaces the whole state, dropping any earlier error text. isRequired is true
                // only when no delivery provider is selected and no payout method is chosen; for
                // example, false and null gives true, while a chosen method gives false.
                state.value = MoneyTransferSectionData(
                    data = RadioGroupData(
                        values = input.data,
                        selected = input.selected,
                    ),
                    isRequired = !input.deliveryProviderSelected && input.selected == null,
                    sectionInfo = input.sectionInfo,
                )
            }

            is MoneyTransferSectionInput.MoneyTransferSelected -> {
                // Picking the method that is already selected does nothing at all: no tracking
                // event, no state change and no request.
                if (input.selectedMethod != state.value.data.selected) {
                    // Sending from a coroutine keeps updateState non-suspending; the event carries
                    // the chosen method's name.
                    viewModelScope.launch {
                        _trackingEvents.send(
                            TrackingEvent(
                                eventType = Click.MONEY_TRANSFER_METHOD_SELECT,
                                params = mapOf(
                                    TrackingParameter.DELIVERY_PAYMENT_TYPE to input.selectedMethod.name,
                                ),
                            ),
                        )
                    }
                    // Must run before produceExternalUpdate, because the request reads the
                    // selection from state.value.
                    updateStateInternal(input)
                    produceExternalUpdate()
                }
            }
        }
    }
}
