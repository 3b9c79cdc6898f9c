/*
 * Drives the first step of an order rejection flow, where the user confirms or cancels. Inputs
 * arrive through updateState: Init stores the order id, Reject tracks the event and launches the
 * rejection call, and Cancel tracks and emits Exit. Outcomes leave as one-shot Actions on a
 * buffered channel read through the action flow, while state only carries the section texts given
 * at construction. Init must come before Reject, since reject reads the stored id.
 */
package com.norravia.delivery.orderrejection.initialstep

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.util.BugTrackerInterface
import com.norravia.delivery.orderrejection.Action
import com.norravia.delivery.orderrejection.domain.RejectOrderUseCase
import com.norravia.delivery.orderrejection.reasonstep.ChildViewModel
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
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import retrofit2.HttpException

open class InitialRejectionStepViewModel(
    private val rejectOrder: RejectOrderUseCase,
    private val bugTracker: BugTrackerInterface,
    private val trackingHelper: TrackingHelper,
    sectionInfo: InitialRejectionStepSectionInfo,
): ChildViewModel<InitialRejectionInput>, ViewModel() {

    /**
     * Null until an Init input arrives; if Reject comes first, requireNotNull fails inside
     * runCatching and the result ends as a GenericError.
     */
    private var orderId: String? = null

    val state = MutableStateFlow(
        InitialRejectionStepViewData(
            sectionInfo = sectionInfo
        )
    )

    /**
     * Buffered so send only suspends once the buffer is full; receiveAsFlow hands each action to a
     * single collector, once.
     */
    private val _action = Channel<Action>(Channel.BUFFERED)
    override val action: Flow<Action> = _action.receiveAsFlow()

    private fun reject() {
        trackingHelper.track(TrackingEvent.CONFIRMATION_CONFIRM)
        viewModelScope.launch {
            // Cancellation is rethrown so a cancelled viewModelScope does not turn into an error
            // action.
            val result = kotlin.runCatching { rejectOrder(requireNotNull(orderId)) }
                .onFailure { if (it is CancellationException) throw it }
                .exceptionOrNull()
                ?.let { exc ->
                    // Try to read validation errors from the HTTP error body; otherwise map to a generic error
                    runCatching {
                        // A non-HTTP exception or a missing response or body fails here and is
                        // handled by the onFailure branch below.
                        val content = (exc as HttpException).response()!!.errorBody()!!.string()
                        Json.decodeFromString(SubmitResponse.serializer(Unit.serializer()), content).data.errors
                    }
                        .fold(
                            onSuccess = { SubmitUsecaseResult.NotValid(it) },
                            onFailure = { failure ->
                                if (failure is IllegibleArgumentException) {
                                    // Decoding failures raised as IllegibleArgumentException map
                                    // to ILLEGIBLE; any other failure maps the original exception,
                                    // not the decoding one.
                                    SubmitUsecaseResult.GenericError(SectionScreenError.ILLEGIBLE)
                                } else {
                                    SubmitUsecaseResult.GenericError(throwableToSectionScreenError(
                                        exc,
                                        bugTracker,
                                        SectionScreenError.GENERIC_ERROR
                                    ))
                                }
                            }
                        )
                } ?: SubmitUsecaseResult.Valid

            // NotValid sends nothing; GenericError carries ::reject so the handler can retry the
            // same call with the stored id.
            when (result) {
                is SubmitUsecaseResult.Valid -> _action.send(Action.Next)
                is SubmitUsecaseResult.NotValid -> {}
                is SubmitUsecaseResult.GenericError -> _action.send(Action.GeneralError(result.error, ::reject))
            }
        }
    }

    override suspend fun updateState(input: InitialRejectionInput) {
        when(input) {
            is InitialRejectionInput.Init -> {
                orderId = input.orderId
            }
            InitialRejectionInput.Reject -> reject()
            InitialRejectionInput.Cancel -> {
                trackingHelper.track(TrackingEvent.CONFIRMATION_CANCEL)
                _action.send(Action.Exit)
            }
        }
    }
}
