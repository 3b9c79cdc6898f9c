/*
 * Loads seller information for an ad section and exposes it through two state flows, one for the
 * load status and one for the fetched TraderInfo. fetchTrader sets the status to Loading at once,
 * then fetches in viewModelScope and ends in Success or Error.
 */
package pl.velvolin.app.ad

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norravia.useraccounts.data.TraderInfo
import com.norravia.useraccounts.usecases.FetchTraderUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class AdSectionSellerViewModel @Inject constructor(
    private val fetchTraderUseCase: FetchTraderUseCase,
    @Named("DATA_COLLECTION_VERIFICATION_ENABLED") private val verificationEnabled: Provider<Boolean>
) : ViewModel() {

    sealed class UiState {
        object Uninitialized: UiState()
        object Loading: UiState()
        object Success: UiState()
        object Error: UiState()
    }

    private val _uiState = MutableStateFlow<UiState>(UiState.Uninitialized)
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    private val _traderInfo = MutableStateFlow<TraderInfo?>(null)
    val traderInfo: StateFlow<TraderInfo?> = _traderInfo.asStateFlow()

    fun fetchTrader(userId: String, userUuid: String?) {
        // Set before launching, so observers see Loading even before the coroutine runs.
        _uiState.value = UiState.Loading
        viewModelScope.launch {
            try {
                // The flag Provider is read on each call; with the flag on but a null userUuid,
                // the v1 call with userId is used instead.
                val result = if (verificationEnabled.get() && userUuid != null) {
                    // pass uuid as argument for v2 endpoint
                    fetchTraderUseCase.fetchTraderV2(userUuid)
                } else {
                    // pass id as argument for v1 endpoint
                    fetchTraderUseCase.fetchTraderV1(userId)
                }
                // traderInfo is assigned before Success, so a collector reacting to Success
                // already sees the new value.
                _traderInfo.value = result
                _uiState.value = UiState.Success
            } catch (e: Throwable) {
                // Any thrown error leads here; traderInfo keeps whatever value it held before the
                // call.
                _uiState.value = UiState.Error
            }
        }
    }
}
