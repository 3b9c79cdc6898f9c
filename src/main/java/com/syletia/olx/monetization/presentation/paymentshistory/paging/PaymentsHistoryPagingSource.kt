package com.syletia.olx.monetization.presentation.paymentshistory.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.syletia.olx.monetization.data.repository.MonetizationApi
import com.syletia.olx.monetization.domain.model.UserPayment
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Loads payment history pages keyed by an offset that grows by the items received on each page, and
 * reports load status through networkState.
 */
class PaymentsHistoryPagingSource(
    private val monetizationApi: MonetizationApi,
) : PagingSource<Int, UserPayment>() {

    private val _networkState = MutableStateFlow<PaymentsHistoryViewState>(PaymentsHistoryViewState.Loading)
    val networkState: StateFlow<PaymentsHistoryViewState> = _networkState.asStateFlow()

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, UserPayment> {
        // The key is the offset to request next. For example, key 60 after an initial page of 60
        // items requests 60.
        val nextPageNumber = params.key ?: 0
        // Only the first page sets Loading, so appending a page does not put the whole screen back
        // into a loading state.
        if (nextPageNumber == 0) {
            _networkState.value = PaymentsHistoryViewState.Loading
        }
        return try {
            val pager = monetizationApi.getPayments(
                offset = nextPageNumber,
                limit = params.loadSize
            )
            val payments = pager.data
            // A short or empty page means there is nothing more to load
            val nextKey = if (payments.isEmpty() || payments.size < params.loadSize) {
                null
            } else {
                // The next key is the offset just requested plus the items received.
                nextPageNumber + payments.size
            }
            _networkState.value = PaymentsHistoryViewState.Success
            LoadResult.Page(
                data = payments,
                prevKey = null,
                nextKey = nextKey
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Any other throwable is reported both as view state and as a
            // paging error.
            _networkState.value = PaymentsHistoryViewState.Error(e)
            LoadResult.Error(e)
        }
    }

    /**
     * Returning null makes every refresh start again from offset 0.
     */
    override fun getRefreshKey(state: PagingState<Int, UserPayment>): Int? {
        return null
    }
}
