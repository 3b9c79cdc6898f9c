/*
 * Turns section inputs into rewards-context state and one-off UI events. An Init input reads the
 * earnings metadata, picks which explanation applies, if any, and replaces the whole state.
 * SelectRewards and OnWhyIsThat emit navigation or bottom-sheet events through a buffered channel
 * exposed as a flow. Each input runs in its own coroutine on viewModelScope, and OnWhyIsThat shows
 * nothing until an Init has stored a variant.
 */
package com.norravia.loyaltyhub.impl.outsideintegration.checkout.sections.rewardscontext

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.delivery.sectionflow.HasEvents
import com.norravia.delivery.sectionflow.HasTracking
import com.norravia.delivery.sectionflow.PriceFormatter
import com.norravia.delivery.sectionflow.SectionEvents
import com.norravia.delivery.sectionflow.SectionViewModel
import com.norravia.delivery.sectionflow.TrackingEvent

import com.norravia.loyaltyhub.impl.outsideintegration.checkout.ChooseReward
import com.norravia.loyaltyhub.model.optin.VariantIdValue

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class RewardsContextViewModel @Inject constructor(
    internal val priceFormatter: PriceFormatter,
    experimentHelper: ExperimentHelper
) : ViewModel(), SectionViewModel<RewardsContextSectionData, RewardsContextInput>, HasEvents, HasTracking {

    /**
     * Starts with both fields null; only an Init replaces it, always as a whole new object.
     */
    override val state = MutableStateFlow(RewardsContextSectionData())

    /**
     * Buffered, so send in updateState suspends only once the buffer is full; receiveAsFlow gives
     * each event to a single collector.
     */
    private val _events = Channel<SectionEvents>(Channel.BUFFERED)
    override val eventsFlow: Flow<SectionEvents> = _events.receiveAsFlow()

    private val _trackingEvents = Channel<TrackingEvent>(Channel.BUFFERED)
    override val trackingEventsFlow: Flow<TrackingEvent> = _trackingEvents.receiveAsFlow()

    init {
        // The experiment result is queried but not used yet
        experimentHelper.isBVariantOfABExperiment("BL-3157")
    }

    override fun updateState(input: RewardsContextInput) {
        viewModelScope.launch {
            when (input) {
                is RewardsContextInput.Init -> {
                    val metadata = input.earnings.metadata

                    val points = metadata.pointsFromTransaction
                    val limit = metadata.pointsMonthlyCapAmount

                    // Branches are tried in order. 0 points with the cap reached gives ExceedLimit
                    // even when the variant is D. 120 points with the cap reached gives
                    // ReachedLimit with earn 120. Anything unmatched, including negative points,
                    // gives null.
                    val variant = when {
                        points == 0 && metadata.isMonthlyCapReached -> WhyIsThatVariant.ExceedLimit(
                            limit = limit
                        )
                        points == 0 && metadata.variant.id == VariantIdValue.D -> WhyIsThatVariant.Insufficient
                        points > 0 && metadata.isMonthlyCapReached -> WhyIsThatVariant.ReachedLimit(
                            limit = limit,
                            earn = points
                        )
                        else -> null
                    }

                    // An Init that matches no case clears any earlier explanation, because the
                    // state is rebuilt from scratch.
                    state.value = RewardsContextSectionData(
                        data = RewardsContextData.fromMetadata(
                            metadata = input.earnings.metadata,
                            priceFormatter = priceFormatter
                        ),
                        whyIsThatVariant = variant
                    )
                }
                RewardsContextInput.SelectRewards -> {
                    _events.send(SectionEvents.Navigate(ChooseReward.route))
                }
                RewardsContextInput.OnWhyIsThat -> {
                    val variant = state.value.whyIsThatVariant
                    if (variant != null) {
                        // variant is a captured local, so an open sheet keeps it even if a later
                        // Init changes state; the lambda's argument is the close callback.
                        _events.send(SectionEvents.ShowBottomSheet {
                            WhyIsThatLayout(variant = variant, onClose = it)
                        })
                    }
                }
            }
        }
    }
}
