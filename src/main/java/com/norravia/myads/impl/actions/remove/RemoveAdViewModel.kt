package com.norravia.myads.impl.actions.remove

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.myads.impl.actions.datasource.MyAdsActionsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Removes the ad named by "ad_id" (an Int, as MyAdsNavigationImpl passes it) at My Ads' gateway once the owner confirms.
 */
@HiltViewModel
class RemoveAdViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val dispatchers: AppCoroutineDispatchers,
    private val actionsRepository: MyAdsActionsRepository,
) : ViewModel() {

    enum class RemoveAdState { CONFIRM, REMOVING, REMOVED, FAILED }

    private val _removeAdState = MutableStateFlow(RemoveAdState.CONFIRM)

    val removeAdState: StateFlow<RemoveAdState> get() = _removeAdState

    fun onRemoveConfirmed() {
        // A second tap while the request runs, or after its answer, removes nothing again.
        if (_removeAdState.value != RemoveAdState.CONFIRM) return
        _removeAdState.value = RemoveAdState.REMOVING
        viewModelScope.launch(dispatchers.io) {
            val adId = requireNotNull(savedStateHandle.get<Int>("ad_id")) { "Ad id is missing" }
            val removed = actionsRepository.removeAd(adId).isSuccess
            _removeAdState.value = if (removed) RemoveAdState.REMOVED else RemoveAdState.FAILED
        }
    }
}
