/*
 * Pages the job applications of one offer. The id list comes from the repository for the offer and
 * its params, and each page is fetched by ids. Ids from every successfully loaded page are passed
 * to the modified-items provider, whose removed entries are then hidden from the exposed id flow.
 * A forced id reload clears the provider's entries.
 */
package com.syletia.jobs.employerpanel.applications.data.paging

import com.syletia.jobs.employerpanel.paging.NumberedPagingLoader
import com.syletia.jobs.employerpanel.shared.applications.data.repository.JobApplicationsRepository
import com.syletia.jobs.employerpanel.shared.applications.domain.model.JobApplication
import com.syletia.jobs.employerpanel.shared.applications.domain.model.JobApplicationsParams
import com.syletia.jobs.employerpanel.shared.candidate.data.sync.JobCandidateApplicationsModifiedProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class JobApplicationsPagingLoader(
    private val offerId: String,
    private val params: JobApplicationsParams,
    private val jobApplicationsRepository: JobApplicationsRepository,
    private val jobCandidateApplicationsModifiedProvider: JobCandidateApplicationsModifiedProvider,
) : NumberedPagingLoader<JobApplication>() {

    /**
     * Re-emits whenever either source changes. A null id list stays null, and only ids whose
     * provider value equals REMOVED_ITEM are dropped, so other modified ids stay in the list.
     */
    val itemsIdsFlow: Flow<List<String>?> = combine(
        allItemsIdsFlow,
        jobCandidateApplicationsModifiedProvider.itemsFlow
    ) { allItemsIds, modifiedItemsMap ->
        val removedItems = modifiedItemsMap.filterValues { it == JobCandidateApplicationsModifiedProvider.REMOVED_ITEM }
        allItemsIds?.filterNot { it in removedItems.keys }
    }

    override suspend fun loadItemsIds(): Result<List<String>> =
        jobApplicationsRepository.getApplicationIds(offerId, params)

    override suspend fun loadItemsPage(ids: List<String>): Result<List<JobApplication>> =
        jobApplicationsRepository.getApplicationsByIds(ids).also { result ->
            addObservedIds(result)
        }

    override fun onForceLoadIds() {
        jobCandidateApplicationsModifiedProvider.clearItems()
    }

    /**
     * A failed page registers nothing, while a successful but empty page passes an empty list.
     */
    private fun addObservedIds(result: Result<List<JobApplication>>) {
        if (result.isSuccess) {
            val newIds = result.getOrNull()?.map { it.id }.orEmpty()
            jobCandidateApplicationsModifiedProvider.addObservedIds(newIds)
        }
    }
}
