/*
 * Pages received ratings for an optional user through Jetpack Paging. Sources come from an
 * injected Provider and are set up through mutable properties after they are obtained, not through
 * factory arguments. No total count is tracked.
 */
package com.norravia.sellerreputation.data.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.norravia.sellerreputation.data.model.ReceivedRatingModel
import com.norravia.sellerreputation.data.source.ReceivedRatingPagingSource
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.flow.Flow

internal class ReceivedRatingRepository @Inject constructor(
    private val dataSourceProvider: Provider<ReceivedRatingPagingSource>,
) {

    fun getReceivedRatings(
        userUUID: String?,
        filterByDeleted: Boolean? = null,
    ): Flow<PagingData<ReceivedRatingModel>> {
        return Pager(
            config = PagingConfig(
                pageSize = PAGE_SIZE,
                initialLoadSize = INITIAL_LOAD_SIZE,
            ),
            pagingSourceFactory = {
                dataSourceProvider.get().apply {
                    // The properties are set inside the factory lambda, so each source the Pager
                    // obtains gets the userUUID and filter captured when getReceivedRatings was
                    // called.
                    this.userUUID = userUUID
                    this.filterByDeleted = filterByDeleted
                }
            }
        ).flow
    }

    private companion object {
        const val PAGE_SIZE = 10
        const val INITIAL_LOAD_SIZE = 30
    }
}
