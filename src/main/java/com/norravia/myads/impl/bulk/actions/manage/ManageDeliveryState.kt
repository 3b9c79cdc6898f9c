/*
 * Models the result of loading the screen as a closed set of states, so a `when` over them must
 * cover each one.
 */
package com.norravia.myads.impl.bulk.actions.manage

import androidx.paging.PagingData
import com.norravia.myads.impl.bulk.actions.manage.domain.DeliveryOptions
import com.norravia.myads.impl.bulk.actions.manage.models.MyAdBulkUi
import kotlinx.coroutines.flow.Flow

sealed interface ManageDeliveryState {
    data object Loading : ManageDeliveryState
    /**
     * Loaded: a paged stream of ads together with the available delivery options.
     */
    data class Success(
        val adsFlow: Flow<PagingData<MyAdBulkUi>>,
        val deliveryOptions: DeliveryOptions
    ) : ManageDeliveryState
    /**
     * Failed, carrying the error that was thrown.
     */
    data class Error(val throwable: Throwable) : ManageDeliveryState
}
