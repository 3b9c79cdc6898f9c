/*
 * Pages one offer's applications by fetching and caching the full id list once, slicing it by
 * zero-based page key and loading only those applications. Keys only move forward, and a failure
 * to get the ids or a page becomes a paging error.
 */
package com.syletia.jobs.employerpanel.applications.data.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.syletia.jobs.employerpanel.applications.data.repostiory.JobApplicationsRepository
import com.syletia.jobs.employerpanel.applications.domain.model.JobApplication
import com.syletia.jobs.employerpanel.extensions.pagingErrorDefault

class JobApplicationsPagingSource(
    private val jobApplicationsRepository: JobApplicationsRepository,
    private val offerId: String,
) : PagingSource<Int, JobApplication>() {


    /**
     * Stays null until an id fetch succeeds, so after a failed fetch the next load tries again.
     */
    private var itemsIds: List<String>? = null

    private fun getPageItemsIds(page: Int, pageSize: Int): List<String>? {
        itemsIds?.let {
            // Both bounds are clamped to the list size, so a page past the end yields an empty
            // slice instead of throwing; 45 ids, page 2, size 20 gives 40 to 45.
            val newFrom: Int = minOf(it.size, (page * pageSize))
            val newTo = minOf(it.size, newFrom + pageSize)

            return it.subList(newFrom, newTo)
        }
        return null
    }

    private suspend fun loadItemsIds() {
        if (itemsIds == null) {
            itemsIds = jobApplicationsRepository.getApplicationIds(offerId).getOrNull()
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, JobApplication> {

        loadItemsIds()

        return if (itemsIds == null) {
            pagingErrorDefault()
        } else {
            val page = params.key ?: STARTING_KEY
            val pageItemIds: List<String> = getPageItemsIds(page, params.loadSize) ?: return pagingErrorDefault()
            return jobApplicationsRepository.getApplicationsByIds(pageItemIds).fold(
                onSuccess = {
                    val nextKey = if (page * params.loadSize + pageItemIds.size < itemsIds.orEmpty().size) {
                        // With 45 ids and size 20, page 1 ends at 40 < 45 and continues, while
                        // page 2 ends at 45 and stops.
                        page + 1
                    } else {
                        null
                    }

                    LoadResult.Page(
                        data = it,
                        prevKey = null,
                        nextKey = nextKey
                    )
                },
                onFailure = {
                    LoadResult.Error(it)
                }
            )
        }
    }

    override fun getRefreshKey(state: PagingState<Int, JobApplication>): Int? {
        // A null refresh key makes load fall back to STARTING_KEY.
        return null
    }

    companion object {
        const val STARTING_KEY = 0
        const val PAGE_SIZE = 20
    }
}
