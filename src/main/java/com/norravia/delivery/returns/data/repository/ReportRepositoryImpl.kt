/*
 * Gives the paging layer a source of claim overviews that loads its pages through ReportApi.
 */
package com.norravia.delivery.returns.data.repository

import androidx.paging.PagingSource
import com.norravia.delivery.returns.data.ReportOverviewPagingSource
import com.norravia.delivery.returns.data.remote.ReportApi
import com.norravia.delivery.returns.domain.ReportRepository
import com.norravia.delivery.returns.domain.model.ClaimOverview
import javax.inject.Inject

internal class ReportRepositoryImpl @Inject constructor(
    private val api: ReportApi,
) : ReportRepository {
    /**
     * Builds a new source on each call, because Paging never reuses a PagingSource once it has
     * been invalidated.
     */
    override fun pagingSource(): PagingSource<Int, ClaimOverview> {
        return ReportOverviewPagingSource(api)
    }
}
