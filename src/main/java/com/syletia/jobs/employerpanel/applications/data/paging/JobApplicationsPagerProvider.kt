/*
 * Builds a JobApplicationsPager for one offer by pairing a Paging 3 Pager with the itemsIdsFlow of
 * the JobApplicationsPagingLoader that its sources read through.
 */
package com.syletia.jobs.employerpanel.applications.data.paging

import androidx.paging.Pager
import androidx.paging.PagingConfig

import com.syletia.jobs.employerpanel.applications.domain.model.JobApplicationsPager
import com.syletia.jobs.employerpanel.paging.NumberedPagingSource
import com.syletia.jobs.employerpanel.shared.applications.data.repository.JobApplicationsRepository
import com.syletia.jobs.employerpanel.shared.applications.domain.model.JobApplicationsParams
import com.syletia.jobs.employerpanel.shared.candidate.data.sync.JobCandidateApplicationsModifiedProvider

import javax.inject.Inject

class JobApplicationsPagerProvider @Inject constructor(
    private val jobApplicationsRepository: JobApplicationsRepository,
    private val jobCandidateApplicationsModifiedProvider: JobCandidateApplicationsModifiedProvider
) {

    fun providePager(offerId: String, params: JobApplicationsParams): JobApplicationsPager {
        // One loader is made per pager and captured by the factory lambda, so each
        // NumberedPagingSource created after an invalidation reuses it, and itemsIdsFlow stays
        // tied to that same instance.
        val loader = JobApplicationsPagingLoader(
            offerId,
            params,
            jobApplicationsRepository,
            jobCandidateApplicationsModifiedProvider
        )
        return JobApplicationsPager(
            Pager(
                config = PagingConfig(pageSize = 25, initialLoadSize = 25),
                pagingSourceFactory = { NumberedPagingSource(loader) }
            ),
            loader.itemsIdsFlow
        )
    }
}
