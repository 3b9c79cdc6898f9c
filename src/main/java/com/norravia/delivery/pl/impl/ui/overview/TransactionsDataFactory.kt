/*
 * Keeps the transaction type, API and experiment helper so that each create() call returns a new
 * TransactionsPagingSource, because Paging needs a fresh source after every invalidation.
 */
package com.norravia.delivery.pl.impl.ui.overview

import androidx.paging.PagingSource
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.delivery.pl.impl.data.remote.DeliveryApi
import com.norravia.delivery.pl.impl.domain.models.Transaction
import java.time.OffsetDateTime

class TransactionsDataFactory(
    private val type: String,
    private val deliveryApi: DeliveryApi,
    private val experimentHelper: ExperimentHelper
) {

    fun create(): PagingSource<OffsetDateTime, Transaction> =
        TransactionsPagingSource(type, deliveryApi, experimentHelper)

}
