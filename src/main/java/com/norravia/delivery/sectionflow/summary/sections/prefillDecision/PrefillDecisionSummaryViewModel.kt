/*
 * Holds the consent choice for the prefill decision section and submits it as the section's
 * validation. Init stores the order id, the starting status and the consent. Edit records a new
 * consent, queues a tracking click and resets the status. validate calls the abstract
 * submitPrefillDecision and sorts the outcome into valid, field errors from the error body, or a
 * full-screen error sent with the retry callback.
 */
package com.norravia.delivery.sectionflow.summary.sections.prefillDecision

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.util.BugTrackerInterface
import com.norravia.delivery.sectionflow.FullScreenError
import com.norravia.delivery.sectionflow.HasReadOnlyMode
import com.norravia.delivery.sectionflow.HasTracking
import com.norravia.delivery.sectionflow.IllegibleArgumentException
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
import com.norravia.delivery.sectionflow.tracking.Click
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import retrofit2.HttpException

abstract class PrefillDecisionSummaryViewModel(
    private val bugTracker: BugTrackerInterface,
) : ViewModel(),
    Validatable,
    SectionViewModel<PrefillDecisionData, PrefillDecisionSummary>,
    HasTracking,
    HasReadOnlyMode {
    /**
     * Set only by Init; until then, validate fails its null check.
     */
    private var orderId: String? = null

    /**
     * Starts from default data; Init and Edit overwrite the consent, and enableReadOnly sets
     * readOnly.
     */
    public override val state: MutableStateFlow<PrefillDecisionData> =
        MutableStateFlow(PrefillDecisionData())

    public override var validationStatus: ValidationResult = ValidationResult.NotValidated

    /**
     * Buffered, so errors queue until collected; receiveAsFlow hands each one to a single
     * collector.
     */
    private val _genericError: Channel<FullScreenError> = Channel(Channel.BUFFERED)
    public override val genericError: Flow<FullScreenError> = _genericError.receiveAsFlow()

    private val _trackingEvents: Channel<TrackingEvent> = Channel(Channel.BUFFERED)
    public override val trackingEventsFlow: Flow<TrackingEvent> = _trackingEvents.receiveAsFlow()

    public override suspend fun validate(retry: () -> Unit) {
        val result =
            try {
                // Before Init, checkNotNull throws here; the catch then fails the HttpException
                // cast, and the result is a generic error.
                submitPrefillDecision(
                    orderId = checkNotNull(orderId),
                    consent = state.value.consent,
                )
                SubmitUsecaseResult.Valid
            } catch (exception: Throwable) {
                // Validation errors are read from the HTTP error body
                runCatching {
                    // A non-HTTP exception, a missing response or body, or an unparsable body all
                    // fail inside runCatching and fall through to getOrElse.
                    val value =
                        checkNotNull(
                            (exception as HttpException).response(),
                        ).errorBody().let { checkNotNull(it).string() }
                    SubmitUsecaseResult.NotValid(
                        Json.decodeFromString(
                            deserializer = SubmitResponse.serializer(Unit.serializer()),
                            string = value,
                        ).data.errors,
                    )
                }.getOrElse {
                    // Here it is the failure from reading the body, not the original exception.
                    if (it is IllegibleArgumentException) {
                        SubmitUsecaseResult.GenericError(SectionScreenError.ILLEGIBLE)
                    } else {
                        // Maps the original exception, with GENERIC_ERROR as the fallback.
                        SubmitUsecaseResult.GenericError(
                            throwableToSectionScreenError(exception, bugTracker, SectionScreenError.GENERIC_ERROR),
                        )
                    }
                }
            }
        // Only a generic error reaches the UI, together with retry; field errors travel through
        // validationStatus.
        when (result) {
            is SubmitUsecaseResult.GenericError -> _genericError.send(FullScreenError(result.error, retry))
            else -> {}
        }
        validationStatus =
            result.toValidationResult {
                // Throws IllegalStateException if toValidationResult ever calls this lambda.
                error("Not applicable")
            }
    }

    abstract suspend fun submitPrefillDecision(orderId: String, consent: Boolean): SubmitResponse<Unit>

    public override fun updateState(input: PrefillDecisionSummary) {
        when(input) {
            is PrefillDecisionSummary.Init -> {
                orderId = input.orderId
                // The status comes from the section state passed in, not from a fresh submission.
                validationStatus =
                    ValidationResult.fromState(
                        state = input.state,
                    )
                state.update {
                    it.copy(
                        consent = input.consent,
                        sectionInfo = input.sectionInfo,
                    )
                }
            }
            is PrefillDecisionSummary.Edit -> {
                // send suspends, so the click is queued from viewModelScope: SAVE_DATA_OPT_IN when
                // consent is given, SAVE_DATA_OPT_OUT otherwise.
                viewModelScope.launch {
                    val trackingEvent =
                        TrackingEvent(
                            if (input.consent) Click.SAVE_DATA_OPT_IN else Click.SAVE_DATA_OPT_OUT,
                        )
                    _trackingEvents.send(trackingEvent)
                }
                // A changed consent has not been submitted yet, so any earlier validation no
                // longer holds.
                validationStatus = ValidationResult.NotValidated
                state.update { it.copy(consent = input.consent) }
            }
        }
    }

    /**
     * Only flags readOnly in state; consent and validationStatus are left as they are.
     */
    public override fun enableReadOnly() {
        state.update { it.copy(readOnly = true) }
    }
}
