/*
 * Holds the state of a screen for choosing a seller take-rate product. It starts in Loading, then
 * reads the product and ad metadata from saved arguments and publishes Success, or Error if either
 * is absent. A product click becomes a one-off navigation event sent over a channel.
 */
package com.syletia.olx.monetization.presentation.variants

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syletia.olx.monetization.domain.model.AdMetadata
import com.syletia.olx.monetization.domain.model.Product
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
internal class SellerTakeRateViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    val locale: Locale
) : ViewModel() {

    private val _uiState: MutableStateFlow<UiState> = MutableStateFlow(
        UiState.Loading
    )
    val uiState: StateFlow<UiState>
        get() = _uiState

    /**
     * A buffered channel keeps events sent while nothing collects, and receiveAsFlow hands each
     * event to only one collector, so each event is handled once.
     */
    private val _uiEvents: Channel<UiEvent> = Channel(Channel.BUFFERED)
    val uiEvents: Flow<UiEvent>
        get() = _uiEvents.receiveAsFlow()

    /**
     * Each read goes back to the saved state, and requireNotNull throws IllegalArgumentException
     * when the key is absent or null.
     */
    private val adId: Int
        get() = requireNotNull(savedStateHandle["ad_id"])
    private val adMetadata: AdMetadata
        get() = requireNotNull(savedStateHandle["ad_metadata"])
    private val sellerTakeRateProduct: Product
        get() = requireNotNull(savedStateHandle["seller_take_rate_product"])

    fun onChooseClicked(product: Product) {
        viewModelScope.launch {
            _uiEvents.send(UiEvent.GoToVases(adId, product, product.zoneId))
        }
    }

    init {
        viewModelScope.launch {
            // Reading both properties inside runCatching turns a missing argument into
            // UiState.Error instead of an uncaught exception.
            runCatching { UiState.Success(sellerTakeRateProduct, adMetadata) }
                .onSuccess { _uiState.emit(it) }
                .onFailure { _uiState.emit(UiState.Error(it)) }
        }
    }

    sealed class UiEvent {
        data class GoToVases(
            val adId: Int,
            val product: Product,
            val zoneId: String? = null
        ) : UiEvent()
    }

    sealed class UiState {
        data class Success(val product: Product, val adMetadata: AdMetadata) : UiState()
        data class Error(val error: Throwable) : UiState()
        object Loading : UiState()
    }
}
