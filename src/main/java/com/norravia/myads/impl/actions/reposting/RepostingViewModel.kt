/*
 * Toggles automatic reposting for one ad and exposes the request's progress as a state flow. The
 * ad id and categories are read from SavedStateHandle under fixed keys. Each toggle sends a
 * tracking event, then emits Loading, calls the repository, and emits Success or Error based on
 * the returned Result.
 */
package com.norravia.myads.impl.actions.reposting

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.tracker.adId
import com.norravia.common.util.Tracker
import com.norravia.myads.impl.actions.datasource.MyAdsActionsRepository
import com.norravia.myads.impl.tracking.categories
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class RepostingViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val actionsRepository: MyAdsActionsRepository,
    private val tracker: Tracker,
) : ViewModel() {

    /**
     * Starts as Loaded, so observers see an idle state until the first toggle.
     */
    private val _repostingState = MutableStateFlow<RepostingState>(RepostingState.Loaded)
    val repostingState: StateFlow<RepostingState> = _repostingState

    fun onRepostingUpdate(enable: Boolean) {
        viewModelScope.launch {
            tracker.event(
                if (enable) "autoreposting_on" else "autoreposting_off",
            ) {
                adId(getAdId().toString())
                // Missing categories fall back to an empty list rather than failing the event.
                categories(savedStateHandle.get("categoriesKey") ?: listOf())
            }
            _repostingState.emit(RepostingState.Loading)
            val result = actionsRepository.updateRepostingAd(getAdId(), enable)
            // Only whether the Result succeeded is used; its value and exception are not read.
            if (result.isSuccess) {
                _repostingState.emit(RepostingState.Success)
            } else {
                _repostingState.emit(RepostingState.Error)
            }
        }
    }

    /**
     * Throws IllegalArgumentException when the saved state has no Int under adIdKey, so the screen
     * must be opened with that argument.
     */
    private fun getAdId(): Int {
        return savedStateHandle.get<Int>("adIdKey") ?: throw IllegalArgumentException("Ad id is missing")
    }
}
