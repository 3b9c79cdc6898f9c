/*
 * Exposes the returns list as a paged flow for the overview screen, together with the injected
 * currency map.
 */
package com.norravia.delivery.returns

import androidx.lifecycle.ViewModel
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.norravia.delivery.returns.data.ReturnsApi
import com.norravia.delivery.returns.data.ReturnsDataFactory
import com.norravia.delivery.returns.model.Return
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.Flow

@HiltViewModel
class ReturnsOverviewViewModel @Inject constructor(
    returnsApi: ReturnsApi,
    @Named("CURRENCY_MAP")
    val currencyMap: Map<String, String>
) : ViewModel(), ReturnsVM {

    /**
     * The factory lambda makes a fresh paging source on each refresh, because Paging cannot reuse
     * an invalidated source; pageSize 20 has no effect on the source, which ignores it.
     */
    val returns: Flow<PagingData<Return>> = Pager(
        config = PagingConfig(pageSize = 20),
        pagingSourceFactory = { ReturnsDataFactory(returnsApi).create() }
    ).flow


}
