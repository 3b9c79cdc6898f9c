/*
 * Turns an employer's job-offer ads into a paged flow of domain objects. A Pager pulls raw pages
 * from the source supplied by EmployerJobOffersPagingSourceProvider. Each item of every emitted
 * PagingData is then converted with the mapper.
 */
package com.syletia.jobs.employerprofile.joboffers.data.paging

import androidx.compose.runtime.internal.StabilityInferred
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import com.syletia.jobs.employerprofile.joboffers.data.model.JobOfferListParams
import com.syletia.jobs.employerprofile.joboffers.domain.helpers.EmployerJobOfferMapper
import com.syletia.jobs.employerprofile.joboffers.domain.model.EmployerJobOffer
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@StabilityInferred(parameters = 0)
class EmployerJobOffersPagingDataProvider @Inject constructor(
    private val pagingSourceProvider: EmployerJobOffersPagingSourceProvider,
    internal val mapper: EmployerJobOfferMapper
) {
    fun provide(employerId: String, params: JobOfferListParams): Flow<PagingData<EmployerJobOffer>> {
        // The factory lambda asks the provider for a source whenever Pager needs a new one, such
        // as after invalidation. Both sizes are 25, so the first load requests as many items as
        // each later page.
        return Pager(
            config = PagingConfig(pageSize = PAGE_SIZE.toInt(), initialLoadSize = PAGE_SIZE.toInt()),
            pagingSourceFactory = { pagingSourceProvider.provide(employerId, params) }
        ).flow.map { pagingData ->
            pagingData.map { ad -> mapper.mapToEmployerJobOffer(ad) }
        }
    }

    companion object {
        /**
         * Held as a string and parsed with toInt in provide, so a non-numeric value would throw
         * when the config is built.
         */
        private const val PAGE_SIZE = "25"
    }
}
