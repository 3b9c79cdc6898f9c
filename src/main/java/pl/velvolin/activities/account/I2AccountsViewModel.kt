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
 * The account changes that a mail's link confirms (a new e-mail address, a new password): [query] calls the link's
 * URL, the screen's "url" extra (or the extra [urlKey] names), at the site API; its status tells whether the change
 * is confirmed.
 */
@HiltViewModel
open class I2AccountsViewModel protected constructor(
    savedStateHandle: SavedStateHandle,
    private val i2Service: I2Service,
    urlKey: String,
) : ViewModel() {

    @Inject
    constructor(savedStateHandle: SavedStateHandle, i2Service: I2Service) : this(savedStateHandle, i2Service, "url")

    enum class UiState { Idle, Loading, Success, Error }

    private val url: String? = savedStateHandle[urlKey]

    var uiState by mutableStateOf(UiState.Idle)
        private set

    fun query() {
        uiState = UiState.Loading
        viewModelScope.launch {
            uiState = withContext(Dispatchers.IO) {
                runCatching { i2Service.passwordChange(requireNotNull(url)) }
                    .map { if (it.isSucceeded) UiState.Success else UiState.Error }
                    .getOrDefault(UiState.Error)
            }
        }
    }
}
