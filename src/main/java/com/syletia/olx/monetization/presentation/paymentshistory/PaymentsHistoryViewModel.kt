/*
 * Exposes a paged payments history plus a UI state that follows the network state of whichever
 * paging source is currently active. The Pager's factory creates each new source and publishes it
 * to a state flow, and uiState switches to that source's networkState. Sources are only created
 * once paymentsHistoryPagingFlow is collected, so uiState stays Loading until then. Clicks on a
 * payment become one-shot navigation events sent through a channel.
 */
package com.syletia.olx.monetization.presentation.paymentshistory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.syletia.olx.monetization.data.repository.MonetizationApi
import com.syletia.olx.monetization.domain.model.UserPayment
import com.syletia.olx.monetization.presentation.paymentshistory.paging.PaymentsHistoryPagingSource
import com.syletia.olx.monetization.presentation.paymentshistory.paging.PaymentsHistoryViewState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class PaymentsHistoryViewModel @Inject constructor(
    private val monetizationApi: MonetizationApi
) : ViewModel() {

    /**
     * Holds the newest source built by the Pager; it stays null until the paging flow is first
     * collected.
     */
    private val _pagingSource = MutableStateFlow<PaymentsHistoryPagingSource?>(null)
    private val pagingSource: Flow<PaymentsHistoryPagingSource> = _pagingSource.asStateFlow().filterNotNull()

    /**
     * Lazy, so nothing is built or loaded until first access; cachedIn keeps loaded pages shared
     * across collectors for the life of viewModelScope.
     */
    val paymentsHistoryPagingFlow: Flow<PagingData<UserPayment>> by lazy {
        Pager(
            config = PagingConfig(pageSize = PAGE_SIZE, initialLoadSize = PAGE_SIZE),
            pagingSourceFactory = {
                // Publish each new source so its network state drives uiState
                PaymentsHistoryPagingSource(monetizationApi).also {
                    _pagingSource.value = it
                }
            }
        ).flow.cachedIn(viewModelScope)
    }

    /**
     * flatMapLatest drops the old source's state when a refresh creates a new source; Eagerly
     * starts collecting at construction.
     */
    val uiState: StateFlow<PaymentsHistoryViewState> = pagingSource
        .flatMapLatest { paymentsHistoryPagingSource ->
            paymentsHistoryPagingSource.networkState
        }
        .filterNotNull()
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = PaymentsHistoryViewState.Loading
        )

    /**
     * receiveAsFlow delivers each event to only one collector, so navigation is not replayed.
     */
    private val _uiEvents = Channel<UiEvent>(Channel.BUFFERED)
    val uiEvents: Flow<UiEvent>
        get() = _uiEvents.receiveAsFlow()

    fun onItemClicked(item: UserPayment) {
        viewModelScope.launch {
            // A payment with no ad or no ad id sends nothing.
            item.ad
                ?.id
                ?.let {
                    _uiEvents.send(UiEvent.GoToAd(it))
                }
        }
    }

    sealed class UiEvent {
        data class GoToAd(val adId: String) : UiEvent()
    }

    companion object {
        /**
         * Used for the first load too, so every page is 20 items.
         */
        private const val PAGE_SIZE = 20
    }
}
