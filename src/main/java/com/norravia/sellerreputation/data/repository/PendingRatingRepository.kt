/*
 * Exposes pending ratings as a Jetpack Paging flow, plus a StateFlow holding the total count that
 * the paging source reports. Whenever the Pager asks for a source, the factory lambda creates a
 * new PendingRatingPagingSource and gives it a callback that writes the total into the shared
 * state. Until a source calls back, the count reads zero.
 */
package com.norravia.sellerreputation.data.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.norravia.sellerreputation.data.model.PendingRatingModel
import com.norravia.sellerreputation.data.source.PendingRatingPagingSource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class PendingRatingRepository @Inject constructor(
    private val pagingSourceFactory: PendingRatingPagingSource.Factory,
) {

    /**
     * This backing state is shared by every flow returned from getPendingRatings, so whichever
     * source reports last sets the visible total.
     */
    private val _totalPendingRatingsCount: MutableStateFlow<Int> = MutableStateFlow(DEFAULT_VALUE_COUNT)
    val totalPendingRatingsCount = _totalPendingRatingsCount.asStateFlow()

    fun getPendingRatings(): Flow<PagingData<PendingRatingModel>> {
        return Pager(
            config = PagingConfig(
                pageSize = PAGE_SIZE,
                initialLoadSize = INITIAL_LOAD_SIZE,
            ),
            pagingSourceFactory = {
                pagingSourceFactory.create(
                    totalCountCallback = { count ->
                        _totalPendingRatingsCount.value = count
                    }
                )
            }
        ).flow
    }

    private companion object {
        const val PAGE_SIZE = 10
        /**
         * The first load asks for 30 items, three pages of 10, and later loads ask for 10 each.
         */
        const val INITIAL_LOAD_SIZE = 30
        const val DEFAULT_VALUE_COUNT = 0
    }
}
