/*
 * Pages transactions of one type from DeliveryApi for the Paging library, keyed by each item's
 * creation time. Loads run on the IO dispatcher in the given scope. The first load asks with no
 * cursor, and later ones pass the last item's timestamp formatted as text. Each load reports its
 * outcome through the state LiveData.
 */
package com.norravia.delivery.pl.impl.ui.overview

import androidx.lifecycle.MutableLiveData
import androidx.paging.ItemKeyedDataSource
import com.norravia.delivery.pl.impl.data.remote.DeliveryApi
import com.norravia.delivery.pl.impl.domain.models.Transaction
import com.norravia.core.date.DateFormatter
import com.norravia.core.coroutines.DispatcherProvider
import com.norravia.delivery.pl.impl.presentation.state.EmptyState
import com.norravia.delivery.pl.impl.presentation.state.ErrorState
import com.norravia.delivery.pl.impl.presentation.state.LoadedState
import com.norravia.delivery.pl.impl.presentation.state.LoadingState
import com.norravia.delivery.pl.impl.presentation.state.UiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.time.OffsetDateTime

internal class TransactionsDataSource(
    private val transactionType: String,
    private val api: DeliveryApi,
    private val scope: CoroutineScope,
    private val dispatchers: DispatcherProvider
) : ItemKeyedDataSource<OffsetDateTime, Transaction>() {

    /**
     * postValue is used throughout because loads run off the main thread, so observers may see
     * only the latest of states posted in quick succession.
     */
    val state = MutableLiveData<UiState>()

    override fun loadInitial(params: LoadInitialParams<OffsetDateTime>, callback: LoadInitialCallback<Transaction>) {
        scope.launch(dispatchers.io()) {
            state.postValue(LoadingState())

            runCatching { api.getTransactions(transactionType, params.requestedLoadSize, null) }
                .onSuccess {
                    // Only the first page can yield EmptyState, because an empty later page still
                    // posts LoadedState.
                    if (it.items.isEmpty()) {
                        state.postValue(EmptyState)
                    } else {
                        state.postValue(LoadedState)
                    }

                    // The items are handed to Paging whether the page is empty or not, after the
                    // state is posted.
                    callback.onResult(it.items)
                }
                .onFailure { state.postValue(ErrorState(it)) }
        }
    }

    override fun loadAfter(params: LoadParams<OffsetDateTime>, callback: LoadCallback<Transaction>) {
        // The key is read before launching, and Paging derives it from getKey on the last loaded
        // item.
        val key = params.key
        scope.launch(dispatchers.io()) {
            // Failures while loading further pages are reported through state
            runCatching {
                api.getTransactions(
                    transactionType,
                    params.requestedLoadSize,
                    DateFormatter.format(key, DateFormatter.defaultPattern)
                )
            }
                .onSuccess {
                    state.postValue(LoadedState)
                    callback.onResult(it.items)
                }
                .onFailure { state.postValue(ErrorState(it)) }
        }
    }

    override fun loadBefore(params: LoadParams<OffsetDateTime>, callback: LoadCallback<Transaction>) {
        // Ignored
    }

    /**
     * Paging calls this on the last loaded item to build the next loadAfter key, so each new page
     * continues from that item's creation time.
     */
    override fun getKey(item: Transaction): OffsetDateTime {
        return item.timestamps.createdAt
    }
}
