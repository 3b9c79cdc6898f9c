/*
 * Fetches an order's rejection chunks and maps them to the sheet step exposed through uiState,
 * which starts as Loading. Both public entry points run the same fetch, so each rejection action
 * recomputes the step from freshly loaded chunks. Each call launches its own IO coroutine, and the
 * last one to finish sets the state.
 */
package com.norravia.delivery.sellerrejection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.delivery.sectionflow.State
import com.norravia.delivery.sellerrejection.domain.GetSellerRejectionChunksUseCase
import com.norravia.delivery.sellerrejection.domain.model.Rejection
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class SellerRejectionBottomSheetViewModel @Inject constructor(
  private val getSellerRejectionChunks: GetSellerRejectionChunksUseCase,
  private val dispatchers: AppCoroutineDispatchers,
) : ViewModel() {

  /**
   * Loading is only the initial value and is never set again here.
   */
  sealed class UIState {
    data object InitialRejectionStep : UIState()
    data object RejectionReasonStep : UIState()
    data object LastRejectionStep : UIState()
    data object Loading : UIState()
    data object Error : UIState()
  }

  private val _uiState: MutableStateFlow<UIState> = MutableStateFlow(UIState.Loading)
  val uiState: StateFlow<UIState> = _uiState.asStateFlow()

  private fun getNextChunk(orderId: String) {
    viewModelScope.launch(dispatchers.io) {
      // Any exception from the use case becomes a failed result instead of crashing the coroutine.
      val result = runCatching { getSellerRejectionChunks(orderId) }
      result.getOrNull()?.let { chunks ->
        val rejectionReasonChunk = chunks
          .filterIsInstance<Rejection.RejectionReason>()
          .firstOrNull()
        val rejectionConfirmationChunk = chunks
          .filterIsInstance<Rejection.RejectionConfirmation>()
          .firstOrNull()
        // REQUIRED leads to InitialRejectionStep. COMPLETED leads to RejectionReasonStep when a
        // reason chunk exists, otherwise LastRejectionStep. A missing confirmation chunk leads to
        // Error, and any other state leaves uiState unchanged.
        when (rejectionConfirmationChunk?.state) {
          State.REQUIRED ->
            _uiState.update { UIState.InitialRejectionStep }
          State.COMPLETED -> {
            if (rejectionReasonChunk != null) {
              _uiState.update { UIState.RejectionReasonStep }
            } else {
              _uiState.update { UIState.LastRejectionStep } // user rejection without reason
            }
          }
          null -> {
            _uiState.update { UIState.Error }
          }
          else -> Unit
        }
      }
      // On failure getOrNull returns null and the block above is skipped, so the error state is
      // set here.
      if (result.isFailure) {
        _uiState.update { UIState.Error }
      }
    }
  }

  fun initializeFlow(orderId: String) {
    getNextChunk(orderId)
  }

  fun onRejected(orderId: String) {
    getNextChunk(orderId)
  }
}
