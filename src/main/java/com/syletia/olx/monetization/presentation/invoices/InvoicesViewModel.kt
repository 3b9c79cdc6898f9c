/*
 * Drives the invoices screen. A Pager creates InvoicesPagingSource instances for the session's
 * user, and each new source is published into a state flow so that uiState follows the network
 * state of whichever source is current. Clicks become one-shot navigation events sent through a
 * buffered channel. uiState stays Loading until invoicesPagingFlow is collected and the factory
 * first runs.
 */
package com.syletia.olx.monetization.presentation.invoices

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.norravia.common.core.helpers.UserSession
import com.syletia.olx.monetization.data.repository.MonetizationApi
import com.syletia.olx.monetization.domain.model.Invoice
import com.syletia.olx.monetization.presentation.invoices.paging.InvoicesPagingSource
import com.syletia.olx.monetization.presentation.invoices.paging.InvoicesViewState

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

@HiltViewModel
class InvoicesViewModel @Inject constructor(
    private val monetizationApi: MonetizationApi,
    private val userSession: UserSession
) : ViewModel() {

    /**
     * The buffer keeps events sent while nothing collects, and receiveAsFlow delivers each event
     * to only one collector.
     */
    private val _uiEvents = Channel<UiEvent>(Channel.BUFFERED)
    val uiEvents: Flow<UiEvent>
        get() = _uiEvents.receiveAsFlow()

    private val _pagingSource = MutableStateFlow<InvoicesPagingSource?>(null)
    /**
     * The initial null is dropped, so uiState only switches to a real source.
     */
    private val pagingSource = _pagingSource
        .asStateFlow()
        .filterNotNull()

    /**
     * The Pager is built on first access; cachedIn keeps loaded pages in viewModelScope so a new
     * collector does not reload them.
     */
    val invoicesPagingFlow: Flow<PagingData<Invoice>> by lazy {
        Pager(
            config = PagingConfig(
                pageSize = PAGE_SIZE,
                initialLoadSize = PAGE_SIZE
            ),
            pagingSourceFactory = {
                // Remember the latest source so its network state can drive uiState
                InvoicesPagingSource(
                    monetizationApi,
                    userSession.userId
                ).also {
                    // A refresh or invalidation creates a new source, and publishing it here moves
                    // uiState onto that source's state.
                    _pagingSource.value = it
                }
            }
        ).flow.cachedIn(viewModelScope)
    }

    fun onAdClicked(adId: String) {
        viewModelScope.launch {
            _uiEvents.send(UiEvent.GoToAd(adId))
        }
    }

    fun onItemClicked(item: Invoice) {
        viewModelScope.launch {
            // The invoice number is passed as the PDF's description.
            _uiEvents.send(UiEvent.GoToPdf(item.link, item.number))
        }
    }

    /**
     * flatMapLatest drops the previous source's states once a newer source arrives; Eagerly starts
     * collecting at construction.
     */
    val uiState: StateFlow<InvoicesViewState> = pagingSource
        .flatMapLatest { it.networkState }
        .filterNotNull()
        .stateIn(viewModelScope, SharingStarted.Eagerly, InvoicesViewState.Loading)

    sealed class UiEvent {
        data class GoToAd(val adId: String) : UiEvent()
        data class GoToPdf(val url: String, val description: String) : UiEvent()
    }

    companion object {
        private const val PAGE_SIZE = 20
    }
}
