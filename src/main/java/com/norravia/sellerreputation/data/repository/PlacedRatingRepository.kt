/*
 * Pages placed ratings through Jetpack Paging and publishes their total count as a StateFlow.
 * getPendingRatings builds a Pager whose factory lambda creates a PlacedRatingPagingSource each
 * time the Pager requests one. It passes along the filterByDeleted value captured at call time and
 * a callback that stores the reported total. The count reads zero until a source calls back.
 */
package com.norravia.sellerreputation.data.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.norravia.sellerreputation.data.model.PlacedRatingModel
import com.norravia.sellerreputation.data.source.PlacedRatingPagingSource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class PlacedRatingRepository @Inject constructor(
    private val dataSourceProvider: PlacedRatingPagingSource.Factory,
) {

    /**
     * All flows from this instance share this state, so concurrent calls with different filters
     * overwrite each other's totals.
     */
    private val _totalPlacedRatingsCount: MutableStateFlow<Int> = MutableStateFlow(DEFAULT_VALUE_COUNT)
    val totalPlacedRatingsCount = _totalPlacedRatingsCount.asStateFlow()

    /**
     * filterByDeleted is forwarded as is, including null. A returned flow keeps the value it
     * captured, so changing the filter needs a new call.
     */
    fun getPendingRatings(filterByDeleted: Boolean?): Flow<PagingData<PlacedRatingModel>> {
        return Pager(
            config = PagingConfig(
                pageSize = PAGE_SIZE,
                initialLoadSize = INITIAL_LOAD_SIZE,
            ),
            pagingSourceFactory = {
                dataSourceProvider.create(
                    filterByDeleted = filterByDeleted,
                    totalCountCallback = { count ->
                        _totalPlacedRatingsCount.value = count
                    }
                )
            }
        ).flow
    }

    private companion object {
        const val PAGE_SIZE = 10
        const val INITIAL_LOAD_SIZE = 30
        const val DEFAULT_VALUE_COUNT = 0
    }
}
