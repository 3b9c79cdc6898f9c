/*
 * Loads pages of bulk-action error entries for one status id from the repository, 20 per request,
 * for the Paging library. Each key is the offset the previous request used, and load adds one page
 * size to it. A failed result or any thrown error becomes LoadResult.Error.
 */
package com.norravia.myads.impl.bulk.actions.errorList

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.norravia.myads.impl.bulk.actions.data.BulkActionRepository
import com.norravia.myads.impl.bulk.actions.data.model.BulkAdActionErrorListEntry
import com.norravia.myads.impl.bulk.actions.data.model.BulkAdActionErrorListParameters

class BulkAdActionErrorListPagingSource(
    private val errorListRepository: BulkActionRepository,
    private val statusId: String,
) : PagingSource<Int, BulkAdActionErrorListEntry>() {

    /**
     * Returning null makes a refresh start again from offset 0 instead of near the visible items.
     */
    override fun getRefreshKey(state: PagingState<Int, BulkAdActionErrorListEntry>): Int? {
        return null
    }

    override suspend fun load(
        params: LoadParams<Int>,
    ): LoadResult<Int, BulkAdActionErrorListEntry> {
        // Trace: a null key gives offset 0 and nextKey 0, key 0 gives offset 20, and key 20 gives
        // offset 40.
        val nextPageNumber = params.key ?: 0
        // The first page starts at offset 0; later pages move on by one page size.
        val offset = if (params.key != null) nextPageNumber + LIMIT else 0

        return try {
            val responseResult = errorListRepository.getErrorList(
                limit = LIMIT,
                offset = offset,
                parameters = BulkAdActionErrorListParameters(statusId),
            )

            return when {
                responseResult.isSuccess -> {
                    val ads = responseResult.getOrNull()
                        ?: throw IllegalStateException("Failure to retrieve items")
                    // A page shorter than 20 ends the list. prevKey stays null because pages are
                    // only appended.
                    LoadResult.Page(
                        data = ads,
                        prevKey = null,
                        nextKey = if (ads.isNotEmpty() && ads.size >= LIMIT) offset else null,
                    )
                }

                else -> {
                    LoadResult.Error(responseResult.exceptionOrNull()
                        ?: IllegalStateException("Failure to retrieve items"))
                }
            }
        } catch (e: Throwable) {
            LoadResult.Error(throwable = e)
        }
    }

    private companion object {
        const val LIMIT = 20
    }
}
