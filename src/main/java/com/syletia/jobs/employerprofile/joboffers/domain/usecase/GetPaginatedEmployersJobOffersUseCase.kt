/*
 * Exposes paged loading of an employer's job offers as a Flow of PagingData, built by a paging
 * data provider from the employer id and list parameters.
 */
package com.syletia.jobs.employerprofile.joboffers.domain.usecase

import androidx.paging.PagingData
import com.syletia.jobs.employerprofile.joboffers.data.model.JobOfferListParams
import com.syletia.jobs.employerprofile.joboffers.data.paging.EmployerJobOffersPagingDataProvider
import com.syletia.jobs.employerprofile.joboffers.domain.model.EmployerJobOffer
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetPaginatedEmployersJobOffersUseCase @Inject constructor(
    private val pagingDataProvider: EmployerJobOffersPagingDataProvider,
) {
    /**
     * Unlike the other use cases, this is not suspending and returns no Result; it hands back the
     * provider's Flow unchanged for the caller to collect.
     */
    operator fun invoke(employerId: String, params: JobOfferListParams): Flow<PagingData<EmployerJobOffer>> {
        return pagingDataProvider.provide(employerId, params)
    }
}
