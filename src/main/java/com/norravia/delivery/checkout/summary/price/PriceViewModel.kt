/*
 * Backs the price summary section of checkout. PriceSummary inputs fill the PriceData state, and
 * link and tooltip clicks become tracking events and URL-open events. validate submits the buyer
 * confirmation for the order stored by Init and records the outcome in validationStatus. A failure
 * becomes either field errors decoded from the HTTP error body or a full-screen error that carries
 * the caller's retry callback. Events, tracking events and full-screen errors each go through
 * their own buffered channel, exposed as a flow.
 */
package com.norravia.delivery.checkout.summary.price

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.util.BugTrackerInterface
import com.norravia.delivery.checkout.Checkout
import com.norravia.delivery.checkout.inputpage.api.OrderApi
import com.norravia.delivery.checkout.tracking.CheckoutTracking
import com.norravia.delivery.sectionflow.HasEvents
import com.norravia.delivery.sectionflow.SectionEvents
import com.norravia.delivery.sectionflow.SectionViewModel
import com.norravia.delivery.sectionflow.api.base.SubmitResponse
import com.norravia.delivery.sectionflow.api.models.response.PriceItemMeta
import com.norravia.delivery.sectionflow.domain.SubmitUsecaseResult
import com.norravia.delivery.sectionflow.domain.toValidationResult
import com.norravia.delivery.sectionflow.error.FullScreenError
import com.norravia.delivery.sectionflow.error.SectionScreenError
import com.norravia.delivery.sectionflow.error.throwableToSectionScreenError
import com.norravia.delivery.sectionflow.input.Validatable
import com.norravia.delivery.sectionflow.input.ValidationResult
import com.norravia.delivery.sectionflow.tracking.HasTracking
import com.norravia.delivery.sectionflow.tracking.TrackingEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import retrofit2.HttpException

@HiltViewModel
class PriceViewModel @Inject constructor(
    @Checkout private val orderApi: OrderApi,
    private val bugTracker: BugTrackerInterface
) : ViewModel(), SectionViewModel<PriceData, PriceSummary>, Validatable, HasEvents, HasTracking {

    /**
     * Set only by PriceSummary.Init. validate dereferences it with !!, so an Init input must be
     * handled before validation runs.
     */
    private var orderId: String? = null

    /**
     * Buffered, so send suspends only when the buffer is full. receiveAsFlow hands each event to a
     * single collector rather than broadcasting it to all of them.
     */
    private val _events = Channel<SectionEvents>(Channel.BUFFERED)
    override val eventsFlow = _events.receiveAsFlow()

    override val order: Int
        get() = 1

    override val state: MutableStateFlow<PriceData> = MutableStateFlow(PriceData())

    override var validationStatus: ValidationResult = ValidationResult.NotValidated

    private val _trackingEvents = Channel<TrackingEvent>(Channel.BUFFERED)
    override val trackingEventsFlow: Flow<TrackingEvent> = _trackingEvents.receiveAsFlow()

    private val _genericError = Channel<FullScreenError>(Channel.BUFFERED)
    override val genericError: Flow<FullScreenError> = _genericError.receiveAsFlow()

    private suspend fun openLink(link: String) {
        _events.send(SectionEvents.OpenUrl(link))
    }

    override suspend fun validate(retry: () -> Unit) {
        val submitUsecaseResult =
            runCatching {
                // Any successful call counts as Valid; the response itself is not inspected.
                orderApi.submitBuyerConfirmation(orderId!!)
            }.fold(onSuccess = { SubmitUsecaseResult.Valid }, onFailure = { error ->
                runCatching {
                    // The cast throws for a failure that is not an HTTP error. A missing response,
                    // a missing error body or JSON that does not fit SubmitResponse also throws.
                    // Each of these falls through to getOrElse, which turns the original error
                    // into a GenericError.
                    error as HttpException
                    val errorBody = error.response()!!.errorBody()!!.string()
                    val response: SubmitResponse<Unit> =
                        Json.decodeFromString(SubmitResponse.serializer(Unit.serializer()), errorBody)
                    SubmitUsecaseResult.NotValid(response.data.errors)
                }.getOrElse {
                    SubmitUsecaseResult.GenericError(
                        error.throwableToSectionScreenError(
                            bugTracker = bugTracker,
                            genericError = SectionScreenError.GENERIC_ERROR
                        )
                    )
                }
            })


        // Only generic errors reach the full-screen channel. NotValid results show up solely
        // through validationStatus.
        if(submitUsecaseResult is SubmitUsecaseResult.GenericError){
            _genericError.send(FullScreenError(submitUsecaseResult.error, retry))
        }


        validationStatus = submitUsecaseResult.toValidationResult {
            listOf("")
        }
    }

    override fun updateState(input: PriceSummary) {
        // The work runs in a coroutine, so the state update and the channel sends happen after
        // updateState returns, not during the call.
        viewModelScope.launch {
            when (input) {
                is PriceSummary.Init -> {
                    orderId = input.orderId
                    // Replaces the state with a new PriceData built from these two fields instead
                    // of merging them into the current value.
                    state.update {
                        PriceData(
                            priceDetails = input.priceDetails,
                            metadata = input.metadata
                        )
                    }
                }

                is PriceSummary.OpenTermsAndConditions -> with(CheckoutTracking.Click) {
                    _trackingEvents.send(TrackingEvent(PRICE_BREAKDOWN_TERMS_AND_CONDITIONS))
                    openLink(link = input.link)
                }

                is PriceSummary.TooltipClicked -> with(CheckoutTracking.Click) {
                    // Every tooltip click is tracked, but only Redirect meta opens a link. Other
                    // meta kinds do nothing further.
                    _trackingEvents.send(TrackingEvent(SERVICE_FEE_INFO_CLICK))

                    (input.meta as? PriceItemMeta.Redirect)?.let {
                        openLink(link = it.url)
                    }
                }

                else -> Unit
            }
        }
    }
}
