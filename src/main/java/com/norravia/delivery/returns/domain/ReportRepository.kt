/*
 * Exposes claim overviews as an AndroidX PagingSource keyed by Int.
 */
package com.norravia.delivery.returns.domain

import androidx.paging.PagingSource
import com.norravia.delivery.returns.domain.model.ClaimOverview

interface ReportRepository {
    fun pagingSource(): PagingSource<Int, ClaimOverview>
}
