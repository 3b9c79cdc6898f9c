/*
 * Builds the result screen shown after a seller is rated and turns the user's taps into one-shot
 * navigation events. On creation it reads the result name and the optional ad, seller and
 * next-rating ids from the SavedStateHandle. It then passes them through the text, action and
 * drawable mappers to build one State, which is kept in the handle so it outlives process
 * recreation. Each click handler picks an action type and sends the matching Event on a channel
 * that the screen collects as a flow.
 */
package com.norravia.sellerreputation.ui.rate.result

import androidx.annotation.DrawableRes
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.core.android.flow.MutableSaveStateFlow
import com.norravia.common.monitoring.PerformanceMonitoringCache
import com.norravia.sellerreputation.monitoring.ComposeScreenOnTimeMonitoring
import com.norravia.sellerreputation.ui.rate.RateSellerResult
import com.norravia.sellerreputation.ui.rate.result.actions.RateSellerResultAction
import com.norravia.sellerreputation.ui.rate.result.actions.RateSellerResultActionType
import com.norravia.sellerreputation.ui.rate.result.mapper.RateSellerResultActionsMapper
import com.norravia.sellerreputation.ui.rate.result.mapper.RateSellerResultDrawableMapper
import com.norravia.sellerreputation.ui.rate.result.mapper.RateSellerResultTextMapper
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.Serializable
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class RateSellerResultViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    drawableMapper: RateSellerResultDrawableMapper,
    textMapper: RateSellerResultTextMapper,
    actionsMapper: RateSellerResultActionsMapper,
    performanceMonitoring: PerformanceMonitoringCache,
) : ViewModel() {

    /**
     * Public so code outside the view model can reach this tracker, which is keyed
     * "rate_seller_result".
     */
    val screenOnTimeMonitoring = ComposeScreenOnTimeMonitoring(
        "rate_seller_result",
        performanceMonitoring,
    )

    /**
     * Construction fails at once if the "result" argument is absent (requireNotNull) or is not the
     * name of a RateSellerResult constant (valueOf throws IllegalArgumentException).
     */
    private val result: RateSellerResult = requireNotNull(savedStateHandle.get<String>("result")).let {
        RateSellerResult.valueOf(it)
    }
    /**
     * These ids are optional here and are only checked when an action that needs them is turned
     * into an event.
     */
    private val adId: String? = savedStateHandle["adId"]
    private val sellerId: String? = savedStateHandle["sellerId"]
    /**
     * Whether this is null decides the flag passed to mapPrimaryAction, and RATE_NEXT_SELLER
     * requires it to be set.
     */
    private val nextRatingUUID: String? = savedStateHandle["nextRatingUUID"]

    // State is persisted in the SavedStateHandle under SAVE_STATE_TAG
    private val _state: MutableSaveStateFlow<State> = MutableSaveStateFlow(
        savedStateHandle,
        SAVE_STATE_TAG,
        MutableStateFlow(
            State(
                header = textMapper.mapHeader(result),
                description = textMapper.mapDescription(result),
                descriptionActions = actionsMapper.mapDescriptionActions(result),
                primaryAction = actionsMapper.mapPrimaryAction(result, nextRatingUUID != null),
                secondaryAction = actionsMapper.mapSecondaryAction(result),
                iconResourceId = drawableMapper.mapHeaderIcon(result),
            )
        ),
    )

    val state: StateFlow<State> = _state

    /**
     * With the default rendezvous capacity, send suspends until a collector takes the event, and
     * receiveAsFlow hands each event to one collector only, unlike state, which replays.
     */
    private val _event = Channel<Event>()
    val event: Flow<Event> = _event.receiveAsFlow()


    private fun emitAction(action: RateSellerResultActionType) {
        // Launching lets the suspending send run without blocking the click handler, and a pending
        // send is cancelled when viewModelScope ends.
        viewModelScope.launch {
            _event.send(mapActionToEvent(action))
        }
    }

    /**
     * An action whose id is missing fails requireNotNull inside the launched coroutine. For
     * example, REPORT_AD with a null adId throws instead of emitting.
     */
    private fun mapActionToEvent(action: RateSellerResultActionType): Event {
        return when (action) {
            RateSellerResultActionType.FINISH -> Event.Finish
            RateSellerResultActionType.RATE_NEXT_SELLER -> Event.RateNextSeller(
                nextRatingUUID = requireNotNull(nextRatingUUID),
            )

            RateSellerResultActionType.SHOW_PENDING_RATINGS_LIST -> Event.ShowPendingRatings
            RateSellerResultActionType.GO_TO_HOMEPAGE -> Event.GoToHomepage
            RateSellerResultActionType.REPORT_SELLER -> Event.ReportSeller(adId = requireNotNull(adId), sellerId = requireNotNull(sellerId))
            RateSellerResultActionType.REPORT_AD -> Event.ReportAd(adId = requireNotNull(adId))
        }
    }

    fun onDescriptionClicked(type: RateSellerResultActionType) {
        emitAction(type)
    }

    fun onPrimaryActionClicked() {
        // primaryAction is nullable in State, so clicking it when the mapper produced none throws.
        emitAction(requireNotNull(state.value.primaryAction).type)
    }

    fun onSecondaryActionClicked() {
        emitAction(state.value.secondaryAction.type)
    }

    /**
     * Serializable so MutableSaveStateFlow can store it in the SavedStateHandle.
     */
    data class State(
        val header: String,
        val description: String?,
        val descriptionActions: List<RateSellerResultAction>,
        val primaryAction: RateSellerResultAction?,
        val secondaryAction: RateSellerResultAction,
        @DrawableRes val iconResourceId: Int,
    ) : Serializable

    sealed interface Event {
        data class RateNextSeller(val nextRatingUUID: String) : Event
        data object ShowPendingRatings : Event
        data object GoToHomepage : Event
        data object Finish : Event
        data class ReportSeller(val adId: String, val sellerId: String) : Event
        data class ReportAd(val adId: String) : Event
    }

    private companion object {
        /**
         * Must not clash with the argument keys "result", "adId", "sellerId" and "nextRatingUUID",
         * which live in the same handle.
         */
        const val SAVE_STATE_TAG = "RateSellerResultViewModel.State"
    }
}
