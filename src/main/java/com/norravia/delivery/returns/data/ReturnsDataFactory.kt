/*
 * Builds a fresh ReturnsPagingSource over one shared ReturnsApi per create call, as Paging needs a
 * new source after invalidation.
 */
package com.norravia.delivery.returns.data

import androidx.paging.PagingSource
import com.norravia.delivery.returns.ReturnsPagingSource
import com.norravia.delivery.returns.model.Return

class ReturnsDataFactory(private val returnsApi: ReturnsApi) {
    fun create(): PagingSource<String, Return> {
        return ReturnsPagingSource(returnsApi)
    }
}
