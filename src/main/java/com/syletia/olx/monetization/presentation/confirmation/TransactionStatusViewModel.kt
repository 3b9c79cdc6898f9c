/*
 * Drives a transaction-status screen by turning one status lookup into one observable UI state.
 * The screen calls init with a transaction id, which sets Loading and then, in viewModelScope,
 * maps the use case's result to a UiState. With no id, a title saved in SavedStateHandle is shown
 * as Success without any lookup. All writes go through _uiState, and observers read the read-only
 * uiState.
 */
package com.syletia.olx.monetization.presentation.confirmation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syletia.olx.monetization.domain.model.Provider
import com.syletia.olx.monetization.domain.model.ProviderData
import com.syletia.olx.monetization.domain.model.Status
import com.syletia.olx.monetization.domain.usecase.GetTransactionStatusUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class TransactionStatusViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val getStatus: GetTransactionStatusUseCase
) : ViewModel() {

    /**
     * Starts as Uninitialized and keeps that value if init gets no id and no "title" is saved.
     */
    private val _uiState = MutableStateFlow<UiState>(UiState.Uninitialized)
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    fun init(transactionId: String?) {
        // The id takes priority: the saved title is read only when transactionId is null, and a
        // missing title leaves the state unchanged.
        transactionId?.let { fetchStatus(it) } ?: getTitle()?.let { title ->
            _uiState.value = UiState.Success(title)
        }
    }

    private fun fetchStatus(transactionId: String) {
        // Set before launching, so observers see Loading until the coroutine writes a result.
        _uiState.value = UiState.Loading
        viewModelScope.launch {
            // The result is handled through onSuccess and onFailure; a failure becomes Error,
            // whose message may be null.
            getStatus(transactionId)
                .onSuccess { transactionStatus ->
                    _uiState.value = when (transactionStatus.status) {
                        // SUCCESS and ERROR both carry the status title and description; only the
                        // UiState type differs.
                        Status.SUCCESS -> UiState.Success(
                            title = transactionStatus.title,
                            subtitle = transactionStatus.description
                        )

                        // A null providerData is shown as TransactionError, like UNKNOWN; only a
                        // non-null provider other than UNKNOWN reaches PayOffline.
                        Status.OFFLINE -> when (transactionStatus.providerData?.provider) {
                            Provider.UNKNOWN, null -> UiState.TransactionError(
                                transactionStatus.title,
                                transactionStatus.description
                            )

                            else -> UiState.PayOffline(checkNotNull(transactionStatus.providerData))
                        }

                        Status.ERROR -> UiState.TransactionError(
                            transactionStatus.title,
                            transactionStatus.description
                        )
                    }
                }
                .onFailure { error ->
                    _uiState.value = UiState.Error(error.message)
                }
        }
    }

    /**
     * Returns null when no "title" entry exists, which init treats as nothing to show.
     */
    private fun getTitle(): String? = savedStateHandle.get<String>("title")

    sealed class UiState {
        object Uninitialized : UiState()
        object Loading : UiState()
        // The subtitle is set only from a fetched status; the saved-title path leaves it at the
        // null default.
        data class Success(val title: String, val subtitle: String? = null) : UiState()
        data class TransactionError(val title: String, val subtitle: String?) : UiState()
        data class Error(val message: String?) : UiState()
        data class PayOffline(val data: ProviderData) : UiState()
    }
}
