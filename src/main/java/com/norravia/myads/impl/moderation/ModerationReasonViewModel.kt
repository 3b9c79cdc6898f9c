/*
 * Loads the moderation reason for one ad, identified by the saved "adId" argument, and exposes it
 * as a state flow that starts as Loading. The first read of state starts the load. UI events
 * either set a one-shot event on the current state, which EventHandled clears, or restart the
 * load.
 */
package com.norravia.myads.impl.moderation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.myads.impl.list.datasource.MyAdsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ModerationReasonViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val myAdsRepository: MyAdsRepository,
) : ViewModel() {

    /**
     * A missing argument falls back to 0, which loadReason treats as no ad, giving Error without
     * calling the repository.
     */
    private val adId: Int by lazy { savedStateHandle["adId"] ?: 0 }
    private val editable: Boolean by lazy { savedStateHandle["editable"] ?: false }

    private val _state = MutableStateFlow<ModerationReasonState>(ModerationReasonState.Loading)
    /**
     * Lazy, so the load starts on the first read of state rather than in the constructor, and
     * later reads return the same flow.
     */
    val state: StateFlow<ModerationReasonState> by lazy {
        loadReason()
        _state
    }

    /**
     * Events attach only to Error or Success; while Loading the event is dropped, so Dismiss or
     * Edit sent during a load has no effect.
     */
    private fun event(event: Event?) {
        _state.value = when (val currentState = _state.value) {
            is ModerationReasonState.Error -> currentState.copy(event = event)
            is ModerationReasonState.Success -> currentState.copy(event = event)
            is ModerationReasonState.Loading -> currentState
        }
    }

    private fun loadReason() {
        viewModelScope.launch {
            if (adId == 0) {
                _state.value = ModerationReasonState.Error()
                return@launch
            }
            myAdsRepository.getModerationReason(adId.toString()).fold(
                onSuccess = { reason ->
                    _state.value = ModerationReasonState.Success(reason = reason, editable = editable)
                },
                onFailure = {
                    _state.value = ModerationReasonState.Error()
                },
            )
        }
    }

    fun onUiEvent(events: ModerationUiEvents) {
        when (events) {
            ModerationUiEvents.Dismiss -> event(Event.Dismiss)
            ModerationUiEvents.Edit -> event(Event.NavigateEdit(adId))
            ModerationUiEvents.Retry -> {
                // Resetting to Loading first shows progress and makes events sent during the
                // reload be ignored.
                _state.value = ModerationReasonState.Loading
                loadReason()
            }
            ModerationUiEvents.EventHandled -> event(null)
        }
    }
}
