/*
 * Runs one delivery-form section in which the user picks a posting method from a radio group, then
 * checks that choice with the fulfillment API. An Init input fills the state flow, the validation
 * status and the fulfillment id. A LabelSelected input changes the choice, clears any error and
 * emits a click tracking event. validate() reads the shared state and sends the choice under the
 * stored fulfillment id. That id is only set by Init, so Init has to come first. The outcome
 * becomes an inline error text, a full-screen error with retry, or nothing.
 */
package com.norravia.delivery.sectionflow.input.sections.postingMethod

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.util.BugTrackerInterface
import com.norravia.delivery.sectionflow.FullScreenError
import com.norravia.delivery.sectionflow.HasTracking
import com.norravia.delivery.sectionflow.IllegibleArgumentException
import com.norravia.delivery.sectionflow.RadioGroupData
import com.norravia.delivery.sectionflow.SectionScreenError
import com.norravia.delivery.sectionflow.SectionViewModel
import com.norravia.delivery.sectionflow.SubmitResponse
import com.norravia.delivery.sectionflow.SubmitUsecaseResult
import com.norravia.delivery.sectionflow.throwableToSectionScreenError
import com.norravia.delivery.sectionflow.TrackingEvent
import com.norravia.delivery.sectionflow.Validatable
import com.norravia.delivery.sectionflow.ValidationResult
import com.norravia.delivery.sectionflow.fromState
import com.norravia.delivery.sectionflow.toValidationResult
import com.norravia.delivery.sectionflow.api.FulfillmentApi
import com.norravia.delivery.sectionflow.api.models.request.PostingMethodRequest
import com.norravia.delivery.sectionflow.api.models.response.validationerror.ValidationError
import com.norravia.delivery.sectionflow.api.models.response.validationerror.ValidationErrorResponse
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
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import retrofit2.HttpException

@HiltViewModel
class PostingMethodViewModel @Inject constructor(
    private val fulfillmentApi: FulfillmentApi,
    private val bugTracker: BugTrackerInterface,
) : ViewModel(), SectionViewModel<PostingMethodSectionData, PostingMethodInput>, Validatable,
    HasTracking {

    /**
     * Each error sent here reaches only one collector, because receiveAsFlow shares a single
     * channel. When the buffer is full, the send in validate suspends.
     */
    private val _genericError = Channel<FullScreenError>(Channel.BUFFERED)
    override val genericError = _genericError.receiveAsFlow()

    /**
     * Internal rather than private, so other code in the module can also send events onto the same
     * stream.
     */
    internal val trackingEvents = Channel<TrackingEvent>(Channel.BUFFERED)
    override val trackingEventsFlow = trackingEvents.receiveAsFlow()

    /**
     * Init sets this from its state, a new selection resets it, and each validate call overwrites
     * it.
     */
    override var validationStatus: ValidationResult = ValidationResult.NotValidated
    override val state: MutableStateFlow<PostingMethodSectionData> = MutableStateFlow(PostingMethodSectionData())

    private var fulfillmentId: String = ""
    fun getFulfillmentId(): String = fulfillmentId

    /**
     * Runs in a coroutine because sending a tracking event can suspend. The state change therefore
     * lands after this method returns.
     */
    private fun onPostingMethodSelected(input: PostingMethodInput.LabelSelected) {
        viewModelScope.launch {
            // Picking the label that is already selected sends no event and keeps the current
            // validation status and error.
            if (input.selectedPostingMethodLabel == state.value.data?.selected) {
                // do nothing
                return@launch
            }

            // Keeps an earlier result from standing for a different choice, so the section has to
            // be validated again.
            validationStatus = ValidationResult.NotValidated

            // tracking
            trackingEvents.send(
                TrackingEvent(
                    eventType = Click.DELIVERY_LABEL_SELECT
                )
            )

            // The selection is set and the error message cleared, also before Init has arrived.
            state.update {
                it.copy(
                    data = it.data.copy(
                        selected = input.selectedPostingMethodLabel
                    ),
                    errorTextId = null,
                )
            }
        }
    }

    /**
     * Builds a fresh state object, which drops any earlier selection and error text.
     */
    private fun setInitialState(input: PostingMethodInput.Init) {
        validationStatus = ValidationResult.fromState(input.state)
        fulfillmentId = input.fulfillmentId
        state.update {
            PostingMethodSectionData(
                data = RadioGroupData(
                    values = input.methods,
                    selected = input.selected,
                )
            )
        }
    }

    /**
     * Explicitly uses the order defined by Validatable.
     */
    override val order: Int
        get() = super<Validatable>.order

    /**
     * Nothing is selected, for example, leads to the required error and no network call. A
     * selected method instead sends its id to the API.
     */
    override suspend fun validate(
        retry: () -> Unit,
    ) {
        val selected = state.value.data?.selected

        if (selected == null) {
            state.update {
                it.copy(
                    errorTextId = R.string.dlv_confirmation_labelless_shipment_section_required
                )
            }

            validationStatus = ValidationResult.ValidationError(listOf(FIELD_NAME))
            return
        }

        // Any exception thrown by the submit call goes to onFailure. A normal return counts as
        // valid.
        val validationResult = kotlin.runCatching {
            fulfillmentApi.submitPostingMethod(
                id = fulfillmentId,
                data = PostingMethodRequest(
                    postingMethod = selected.id
                )
            )
        }.fold(
            onSuccess = {
                SubmitUsecaseResult.Valid
            },
            onFailure = { throwable ->
                kotlin.runCatching {
                    // If the failure is not an HttpException, or has no response or body, this
                    // throws. The getOrElse below then catches it.
                    val response = (throwable as HttpException).response()!!
                    val body = response.errorBody()!!
                    val content = body.string()
                    val errorResponse = Json.decodeFromString<SubmitResponse<ValidationErrorResponse>>(content)
                    val errors = errorResponse.data.errors.errors

                    // Only the first error code matters. Required maps to the required text, and
                    // anything else maps to unsupported, including a null or empty list.
                    val message = if (errors?.firstOrNull() == ValidationError.Required) {
                        R.string.dlv_confirmation_labelless_shipment_section_required
                    } else {
                        R.string.dlv_confirmation_labelless_shipment_section_unsupported
                    }
                    SubmitUsecaseResult.NotValid(message)
                }.getOrElse {
                    // Here `it` is the failure from reading the error body, while the mapping
                    // receives the original throwable. For example, a cast failure maps the
                    // original network exception.
                    when (it) {
                        is IllegibleArgumentException -> SubmitUsecaseResult.GenericError(SectionScreenError.ILLEGIBLE)
                        else -> SubmitUsecaseResult.GenericError(
                            throwableToSectionScreenError(throwable, bugTracker, SectionScreenError.GENERIC_ERROR)
                        )
                    }
                }
            },
        )

        // A valid result leaves errorTextId untouched, since it was already cleared when the
        // choice was made.
        if (validationResult is SubmitUsecaseResult.Valid) {
            // nothing
        } else if (validationResult is SubmitUsecaseResult.NotValid) {
            state.update {
                it.copy(
                    errorTextId = validationResult.errors
                )
            }
        } else if (validationResult is SubmitUsecaseResult.GenericError) {
            // The retry callback is handed to the full-screen error, so the screen can start
            // validation again.
            _genericError.send(FullScreenError(validationResult.error, retry))
        }

        // Every outcome updates the status, and the lambda supplies FIELD_NAME as the field list
        // for the conversion.
        this.validationStatus = validationResult.toValidationResult {
            listOf(FIELD_NAME)
        }
    }

    /**
     * Init is applied at once, while LabelSelected only takes effect once its coroutine runs.
     */
    override fun updateState(input: PostingMethodInput) {
        when (input) {
            is PostingMethodInput.Init -> setInitialState(input)
            is PostingMethodInput.LabelSelected -> onPostingMethodSelected(input)
        }
    }

    companion object {
        /**
         * The field key reported both when nothing is selected and when the API result is
         * converted.
         */
        const val FIELD_NAME = "delivery_label"
    }
}
