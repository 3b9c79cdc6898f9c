/*
 * Pages transactions of one type from the use case into the Android Paging library, keyed by each
 * order's creation date. The first page is fetched with no cursor. Each later page asks for items
 * before the key that getKey returns for the last loaded item. Both loads run in the given scope
 * on the IO dispatcher and post their status to loadState.
 */
package com.norravia.delivery.ui.overview

import androidx.lifecycle.MutableLiveData
import androidx.paging.ItemKeyedDataSource
import com.norravia.common.coroutines.DispatcherProvider
import com.norravia.delivery.core.status.CheckoutError
import com.norravia.delivery.core.status.CheckoutSuccess
import com.norravia.delivery.core.status.EmptyStatus
import com.norravia.delivery.core.status.LoadingStatus
import com.norravia.delivery.core.status.UiStatus
import com.norravia.delivery.domain.Failure
import com.norravia.delivery.domain.Success
import com.norravia.delivery.domain.models.Transaction
import com.norravia.delivery.domain.usecases.TransactionsUseCase
import java.time.OffsetDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Loads are launched in the supplied scope, so they stop when that scope is cancelled.
 */
class TransactionsDataSource(
    private val transactionType: String,
    private val transactionsUseCase: TransactionsUseCase,
    private val coroutineScope: CoroutineScope,
    private val dispatchers: DispatcherProvider
) : ItemKeyedDataSource<OffsetDateTime, Transaction>() {
    /**
     * Observers see the status of the first page and of each later page.
     */
    val loadState = MutableLiveData<UiStatus>()

    override fun loadAfter(
        params: LoadParams<OffsetDateTime>,
        callback: LoadCallback<Transaction>
    ) {
        // The request runs on a background thread, so status is posted with postValue rather than
        // set directly.
        coroutineScope.launch(dispatchers.io) {
            when (val result = transactionsUseCase.getTransactions(
                TransactionsUseCase.Params(
                    type = transactionType,
                    limit = params.requestedLoadSize,
                    before = params.key
                )
            )) {
                is Success -> {
                    // The status is posted before the page reaches the paged list.
                    loadState.postValue(CheckoutSuccess)
                    callback.onResult(result.data)
                }
                is Failure -> {
                    // Errors on following pages are reported to the load state.
                    loadState.postValue(CheckoutError(result.exception))
                }
            }
        }
    }

    override fun loadInitial(
        params: LoadInitialParams<OffsetDateTime>,
        callback: LoadInitialCallback<Transaction>
    ) {
        coroutineScope.launch(dispatchers.io) {
            // Only the first page posts a loading status; later pages go straight to success or
            // error.
            loadState.postValue(LoadingStatus())

            when (val result = transactionsUseCase.getTransactions(
                TransactionsUseCase.Params(
                    type = transactionType,
                    limit = params.requestedLoadSize,
                    before = null
                )
            )) {
                is Success -> {
                    val response = result.data

                    // An empty first page yields EmptyStatus instead of success, but the empty
                    // list is still handed to the callback below.
                    if (response.isEmpty()) {
                        loadState.postValue(EmptyStatus)
                    } else {
                        loadState.postValue(CheckoutSuccess)
                    }

                    callback.onResult(response)
                }
                is Failure -> {
                    loadState.postValue(CheckoutError(result.exception))
                }
            }
        }
    }

    /**
     * This key becomes the before cursor of the next page: if the last item's order was created at
     * 10:00, the next request asks for transactions before 10:00.
     */
    override fun getKey(item: Transaction): OffsetDateTime {
        return item.order.creationDate
    }

    override fun loadBefore(
        params: LoadParams<OffsetDateTime>,
        callback: LoadCallback<Transaction>
    ) {
        // Loading earlier items is not supported.
    }
}
