/*
 * Loads transactions in pages keyed by order creation time, choosing the API endpoint on every
 * load from an experiment or flag check. The type, the requested size and the key go to the API,
 * and the key is formatted as an ISO string with milliseconds. The next key is the earliest
 * creation time in the returned page, and there is no previous key, so pages only append. Any
 * failure becomes an error result.
 */
package com.norravia.delivery.pl.impl.ui.overview

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.datetime.DateTimeConverter
import com.norravia.delivery.pl.impl.data.remote.DeliveryApi
import com.norravia.delivery.pl.impl.domain.models.Transaction
import com.norravia.delivery.pl.impl.domain.models.TransactionList
import java.time.OffsetDateTime

class TransactionsPagingSource(
    private val transactionType: String,
    private val api: DeliveryApi,
    private val experimentHelper: ExperimentHelper
) : PagingSource<OffsetDateTime, Transaction>() {

    /**
     * Returning null makes a refresh start again from the first page, with a null key, instead of
     * near the current scroll position.
     */
    override fun getRefreshKey(state: PagingState<OffsetDateTime, Transaction>): OffsetDateTime? {
        return null
    }

    override suspend fun load(params: LoadParams<OffsetDateTime>): LoadResult<OffsetDateTime, Transaction> {
        return try {
            // Evaluated on each load, so if the flag changes while scrolling, later pages may come
            // from the other endpoint.
            val result: TransactionList = if (experimentHelper.isBVariantOfABExperiment(
                    "EDU2R-6014"
                ) ||
                experimentHelper.isFeatureFlagEnabled("OPIU-544")
            ) {
                // newer endpoint, used when the experiment or feature flag is on
                api.getTransactionsV2(
                    transactionType,
                    params.loadSize,
                    params.key?.let {
                        // On the first load the key is null, so null is passed through
                        // unformatted.
                        DateTimeConverter.fromOffsetDateTime(
                            it,
                            DateTimeConverter.ISO_MILLIS_FORMATTER
                        )
                    }
                )
            } else {
                api.getTransactions(
                    transactionType,
                    params.loadSize,
                    params.key?.let {
                        DateTimeConverter.fromOffsetDateTime(
                            it,
                            DateTimeConverter.ISO_MILLIS_FORMATTER
                        )
                    }
                )
            }
            // Example: creation times 10:05, 10:03 and 10:01 give a next key of 10:01. An empty
            // page gives null, which ends paging.
            LoadResult.Page(
                data = result.data,
                prevKey = null,
                nextKey = result.data.minByOrNull { it.order.createdAt }?.order?.createdAt
            )
        } catch (error: Throwable) {
            LoadResult.Error(error)
        }
    }

}
