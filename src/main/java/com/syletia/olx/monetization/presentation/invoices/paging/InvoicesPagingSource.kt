/*
 * Loads a user's invoices page by page from the monetization API for the Paging library, starting
 * at page 1 and moving only forward. Each load also publishes Loading, Success or Error to a state
 * flow that screens can observe.
 */
package com.syletia.olx.monetization.presentation.invoices.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.syletia.olx.monetization.data.repository.MonetizationApi
import com.syletia.olx.monetization.domain.model.Invoice
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class InvoicesPagingSource(
    private val monetizationApi: MonetizationApi,
    private val userId: String
) : PagingSource<Int, Invoice>() {

    /**
     * Written by every load, so it reflects the latest page request, not only the first.
     */
    private val _networkState: MutableStateFlow<InvoicesViewState> = MutableStateFlow(InvoicesViewState.Loading)
    val networkState: StateFlow<InvoicesViewState> = _networkState.asStateFlow()

    /**
     * Null makes a refresh restart from page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, Invoice>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Invoice> {
        val currentPage = params.key ?: 1

        // Only the initial page resets to Loading, so appends never flip the state back.
        if (currentPage == 1) {
            _networkState.value = InvoicesViewState.Loading
        }

        return try {
            val response = monetizationApi.getInvoicing(userId, currentPage)
            val invoices = response.invoices
            // An empty page ends paging: page 3 returning no invoices gives nextKey null.
            val nextPage = if (invoices.isEmpty()) null else currentPage + 1

            _networkState.value = InvoicesViewState.Success

            LoadResult.Page(
                data = invoices,
                prevKey = null,
                nextKey = nextPage
            )
        } catch (exception: Throwable) {
            // Rethrown so coroutine cancellation propagates instead of becoming an Error state.
            if (exception is CancellationException) throw exception
            _networkState.value = InvoicesViewState.Error(exception)
            LoadResult.Error(exception)
        }
    }
}
