/*
 * Loads job-offer ads for one employer page by page, using the next page's URL as the key. A null
 * or empty key runs the filtered first-page query built from employerId and the list params. Later
 * loads fetch the href from the previous response's pagination. Paging runs forward only.
 */
package com.syletia.jobs.employerprofile.joboffers.data.paging

import androidx.compose.runtime.internal.StabilityInferred
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.norravia.common.data.openapi.Ad
import com.syletia.jobs.employerprofile.joboffers.data.model.JobOfferList
import com.syletia.jobs.employerprofile.joboffers.data.model.JobOfferListParams
import com.syletia.jobs.employerprofile.joboffers.data.repository.EmployerJobOffersRepository

@StabilityInferred(parameters = 0)
class EmployerJobOffersPagingSource(
    private val repository: EmployerJobOffersRepository,
    private val employerId: String,
    private val jobOffersParams: JobOfferListParams
) : PagingSource<String, Ad>() {
    /**
     * With no refresh key, a refresh restarts from the filtered first page.
     */
    override fun getRefreshKey(state: PagingState<String, Ad>): String? = null

    override suspend fun load(params: LoadParams<String>): LoadResult<String, Ad> {
        val result: Result<JobOfferList> = if (params.key.isNullOrEmpty())
            repository.getFilteredEmployerJobOffers(employerId, jobOffersParams)
        else
            repository.getEmployersJobOffersPage(pageUrl = params.key!!)
        // A repository failure becomes LoadResult.Error, so Paging reports it instead of throwing.
        result.onFailure {
            return LoadResult.Error(it)
        }
        // The non-null assertion holds because a failed result has already returned.
        val jobOffersData = result.getOrNull()!!
        val data = jobOffersData.data.orEmpty()
        // A missing pagination or next href ends paging, and missing data gives an empty page.
        return LoadResult.Page(
            data = data,
            prevKey = null,
            nextKey = jobOffersData.pagination?.next?.href
        )
    }
}
