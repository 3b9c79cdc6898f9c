/*
 * Keeps the terms-and-conditions section's state and one-off events. An Init input replaces the
 * whole state, while an OpenUrl input is queued on a buffered channel that collectors read as
 * eventsFlow.
 */
package com.norravia.delivery.sectionflow.termsAndConditions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.delivery.sectionflow.HasEvents
import com.norravia.delivery.sectionflow.HidesOnReadOnly
import com.norravia.delivery.sectionflow.SectionEvents
import com.norravia.delivery.sectionflow.SectionViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.receiveAsFlow

@HiltViewModel
class TermsAndConditionsViewModel @Inject constructor() : ViewModel(),
    SectionViewModel<TermsAndConditionsData, TermsAndConditionsSummary>, HidesOnReadOnly,
    HasEvents {
    /**
     * receiveAsFlow hands each event to a single collector, not to every collector.
     */
    private val _events = Channel<SectionEvents>(Channel.BUFFERED)
    override val eventsFlow: Flow<SectionEvents> = _events.receiveAsFlow()
    override val state: MutableStateFlow<TermsAndConditionsData> =
        MutableStateFlow(TermsAndConditionsData())

    override fun updateState(input: TermsAndConditionsSummary) {
        when (input) {
            is TermsAndConditionsSummary.Init -> state.update {
                // A fresh object is built, so nothing from the earlier state carries over.
                TermsAndConditionsData(
                    input.sectionInfo,
                    input.metadata
                )
            }

            is TermsAndConditionsSummary.OpenUrl -> viewModelScope.launch {
                // The send runs in viewModelScope, so it is cancelled if the view model is cleared
                // first.
                _events.send(SectionEvents.OpenUrl(input.url))
            }
        }
    }
}
