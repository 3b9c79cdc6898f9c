/*
 * Loads one return's details as soon as the view model is created and reports progress through a
 * nullable state flow. The init coroutine runs on the main dispatcher: it sets Loading, reads the
 * id from saved state, calls the API, then sets Success or Error. The fetched overview is kept in
 * returnOverview, so readers should wait for Success before using it.
 */
package com.norravia.delivery.returns

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.delivery.returns.data.ReturnsApi
import com.norravia.delivery.returns.model.ReturnOverview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

open class BaseGetReturnsDetailViewModel(
    private val returnsApi: ReturnsApi,
    private val savedStateHandle: SavedStateHandle,
    dispatchers: AppCoroutineDispatchers,
    returnID: String,
    open val currencyMap: Map<String, String>
) : ViewModel() {

    /**
     * Null until the init coroutine first runs and sets Loading.
     */
    private val _uiState = MutableStateFlow<UiState?>(null)
    var uiState: StateFlow<UiState?> = _uiState

    var returnOverview: ReturnOverview? = null

    enum class UiState {
        Loading,
        Success,
        Error
    }

    init {
        viewModelScope.launch(dispatchers.main) {
            _uiState.value = UiState.Loading
            kotlin.runCatching {
                // returnID is the saved-state key under which the actual return id is stored
                val returnId = savedStateHandle.get<String>(returnID).orEmpty()
                returnOverview = returnsApi.getReturnsDetail(returnId)
            }.fold(
                onSuccess = {
                    _uiState.value = UiState.Success
                },
                onFailure = {
                    _uiState.value = UiState.Error
                }
            )
        }
    }
}
