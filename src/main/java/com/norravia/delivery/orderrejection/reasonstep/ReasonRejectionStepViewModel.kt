/*
 * Holds the state of the rejection-reason step and turns inputs from a parent into state changes
 * or one-off actions. Init stores the order id and reasons, Selected records a choice, and Skip
 * and Submit lead to navigation or a network call. submit sends the chosen reason through
 * OrderRejectionApi and sorts the outcome into valid, validation error or generic error.
 * Validation errors go into the state flow, while navigation and retry prompts go out through the
 * action channel. Init must come before Submit, because submit needs the stored order id.
 */
package com.norravia.delivery.orderrejection.reasonstep

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.util.BugTrackerInterface
import com.norravia.delivery.orderrejection.Action
import com.norravia.delivery.orderrejection.api.OrderRejectionApi
import com.norravia.delivery.orderrejection.api.model.error.RejectionReasonError
import com.norravia.delivery.orderrejection.api.model.error.RejectionReasonErrorType
import com.norravia.delivery.orderrejection.api.model.request.RejectReasonRequest
import com.norravia.delivery.orderrejection.tracking.TrackingEvent
import com.norravia.delivery.orderrejection.tracking.TrackingHelper
import com.norravia.delivery.sectionflow.IllegibleArgumentException
import com.norravia.delivery.sectionflow.SectionScreenError
import com.norravia.delivery.sectionflow.SubmitResponse
import com.norravia.delivery.sectionflow.SubmitUsecaseResult
import com.norravia.delivery.sectionflow.throwableToSectionScreenError
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import retrofit2.HttpException

open class ReasonRejectionStepViewModel(
    private val api: OrderRejectionApi<*>,
    private val bugTracker: BugTrackerInterface,
    private val trackingHelper: TrackingHelper,
    sectionInfo: RejectionReasonsSectionInfo,
) : ViewModel(),
    ChildViewModel<RejectionReasonInput> {
    /**
     * Set only by Init and read by submit through requireNotNull, so a submit before Init throws
     * inside the try and ends as a generic error.
     */
    private var orderId: String? = null
    val state =
        MutableStateFlow(
            RejectionReasonsData(sectionInfo = sectionInfo),
        )
    /**
     * Buffered, so send suspends only when the buffer is full; receiveAsFlow hands each action to
     * just one collector.
     */
    private val _action = Channel<Action>(Channel.BUFFERED)
    override val action: Flow<Action> = _action.receiveAsFlow()

    /**
     * Maps the first server error for the rejectionReason field to a UI error. For a Length error,
     * maxLength wins over minLength: with maxLength 200 and minLength 5 both set, the result is
     * MaxLengthError(200), and with neither set it is null. Any other or missing error type falls
     * back on the selection: RequiredInput when the free-text Other reason is chosen, and
     * RequiredReason otherwise, including when nothing is selected.
     */
    private fun getError(
        error: RejectionReasonErrorType?,
        selectedReason: Reason?,
    ): ReasonsError? =
        when (error) {
            is RejectionReasonErrorType.Length -> {
                when {
                    error.maxLength != null -> {
                        ReasonsError.MaxLengthError(value = error.maxLength)
                    }

                    error.minLength != null -> {
                        ReasonsError.MinLengthError(value = error.minLength)
                    }

                    else -> {
                        null
                    }
                }
            }

            else -> {
                when (selectedReason) {
                    is OtherRejectionReason -> {
                        ReasonsError.RequiredInput()
                    }

                    else -> {
                        ReasonsError.RequiredReason()
                    }
                }
            }
        }

    /**
     * Sends the typed text, or the literal OTHER when the text is null or empty; whitespace-only
     * text is passed through unchanged.
     */
    private fun getOtherReason(selectedReason: OtherRejectionReason) =
        if (!selectedReason.input.isNullOrEmpty()) {
            selectedReason.input
        } else {
            "OTHER"
        }

    fun submit() {
        viewModelScope.launch {
            val selectedReason = state.value.selected
            // With nothing selected, the request still goes out with a null reason, and any error
            // reply is mapped by getError.
            val apiReason =
                when (val reason = selectedReason) {
                    is RejectionReason -> {
                        reason.title
                    }

                    is OtherRejectionReason -> {
                        getOtherReason(reason)
                    }

                    null -> {
                        null
                    }
                }
            val result =
                try {
                    api.submitRejectionReason(requireNotNull(orderId), RejectReasonRequest(apiReason))
                    SubmitUsecaseResult.Valid
                } catch (cancellation: CancellationException) {
                    throw cancellation
                } catch (throwable: Throwable) {
                    // Validation errors are read from the HTTP error body
                    try {
                        // The cast and both !! assertions throw for non-HTTP failures or a missing
                        // body. Those land in the last catch, which reports the original throwable
                        // rather than this second one.
                        val errResult: SubmitResponse<RejectionReasonError> =
                            Json.decodeFromString(
                                SubmitResponse.serializer(RejectionReasonError.serializer()),
                                (throwable as HttpException).response()!!.errorBody()!!.string(),
                            )
                        SubmitUsecaseResult.NotValid(
                            getError(
                                errResult.data.errors.rejectionReason?.firstOrNull(),
                                selectedReason,
                            ),
                        )
                    } catch (throwable2: IllegibleArgumentException) {
                        // An IllegibleArgumentException raised while reading the error body is
                        // reported as ILLEGIBLE.
                        SubmitUsecaseResult.GenericError(SectionScreenError.ILLEGIBLE)
                    } catch (throwable2: Throwable) {
                        SubmitUsecaseResult.GenericError(
                            throwableToSectionScreenError(
                                throwable,
                                bugTracker,
                                SectionScreenError.GENERIC_ERROR,
                            ),
                        )
                    }
                }

            when (result) {
                is SubmitUsecaseResult.GenericError -> {
                    trackingHelper.track(TrackingEvent.REASON_ERROR)
                    // Passes submit itself as the retry callback, so a retry reruns the whole
                    // request with whatever is selected at that moment.
                    _action.send(
                        Action.GeneralError(
                            result.error,
                            ::submit,
                        ),
                    )
                }

                is SubmitUsecaseResult.NotValid -> {
                    trackingHelper.track(TrackingEvent.REASON_ERROR)
                    // Validation errors stay on screen through the state, and no action is sent,
                    // so the step does not advance.
                    state.update { it.copy(error = result.errors) }
                }

                is SubmitUsecaseResult.Valid -> {
                    trackingHelper.track(TrackingEvent.REASON_CONFIRM)
                    _action.send(Action.Next)
                }
            }
        }
    }

    override suspend fun updateState(input: RejectionReasonInput) {
        when (input) {
            is RejectionReasonInput.Init -> {
                orderId = input.orderId
                val reasons = input.reasons.toMutableList()
                // Replaces the reasons and clears any earlier selection and error, so a repeated
                // Init starts the step fresh.
                state.update { it.copy(reasons = reasons, selected = null, error = null) }
            }

            RejectionReasonInput.Skip -> {
                trackingHelper.track(TrackingEvent.REASON_SKIP)
                _action.send(Action.Next)
            }

            RejectionReasonInput.Submit -> {
                // submit launches its own coroutine, so this returns before the request finishes.
                submit()
            }

            is RejectionReasonInput.Selected -> {
                // A new selection clears the error that is shown.
                state.update { it.copy(selected = input.reason, error = null) }
            }

            else -> {}
        }
    }
}
