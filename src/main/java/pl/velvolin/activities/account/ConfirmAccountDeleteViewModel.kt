package pl.velvolin.activities.account

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.velvolin.logic.connection.services.i2api.I2Service

/**
 * The account's removal that a mail's link confirms: [deleteAccount] calls the link's API URL, the screen's "hash"
 * extra, at the site API; its status tells whether the removal is confirmed.
 */
@HiltViewModel
class ConfirmAccountDeleteViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val i2Service: I2Service,
) : ViewModel() {

    enum class UiState { Idle, Loading, Success, Error }

    private val hash: String? = savedStateHandle["hash"]

    var uiState by mutableStateOf(UiState.Idle)
        private set

    fun deleteAccount() {
        uiState = UiState.Loading
        viewModelScope.launch {
            uiState = withContext(Dispatchers.IO) {
                runCatching { i2Service.passwordChange(requireNotNull(hash)) }
                    .map { if (it.isSucceeded) UiState.Success else UiState.Error }
                    .getOrDefault(UiState.Error)
            }
        }
    }
}
