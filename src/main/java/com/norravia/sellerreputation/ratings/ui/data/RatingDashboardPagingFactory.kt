/*
 * Builds a fresh RatingDashboardPagingSource each time it is invoked, which suits Paging's rule
 * that a source is not reused after it is invalidated. Every source it builds gets the same
 * constructor values, the same loadingState flow and the same two cache maps, so details looked up
 * by one source stay available to the next one after a refresh.
 */
package com.norravia.sellerreputation.ratings.ui.data

import androidx.paging.PagingSource
import com.norravia.sellerreputation.ratings.AdDetails
import com.norravia.sellerreputation.ratings.BuyerProfileInfo
import com.norravia.sellerreputation.ratings.Rating
import com.norravia.sellerreputation.ratings.RatingDashboardHelper
import com.norravia.sellerreputation.ratings.sunset.OldRatingSunsetPhase
import com.norravia.sellerreputation.ratings.ui.RatingDashboardViewState
import com.norravia.sellerreputation.ratings.ui.ReviewFilter
import com.norravia.sellerreputation.ratings.usecase.ReviewsFetchUseCase
import kotlinx.coroutines.flow.MutableStateFlow

internal class RatingDashboardPagingFactory(
    private val rating: Rating,
    private val countryCode: String,
    private val userId: String,
    private val helper: RatingDashboardHelper,
    private val loadingState: MutableStateFlow<RatingDashboardViewState?>,
    private val reviewsFetchUseCase: ReviewsFetchUseCase,
    private val selectedFilter: ReviewFilter,
    private val oldRatingSunsetPhase: OldRatingSunsetPhase?,
) : () -> PagingSource<Int, RatingDashboardItem> {

    /**
     * Owned by the factory rather than by any one source, so both maps outlive invalidation;
     * nothing here ever clears them.
     */
    private val adDetailsCache = mutableMapOf<String, AdDetails>()
    private val buyerProfileCache = mutableMapOf<String, BuyerProfileInfo>()

    override fun invoke(): PagingSource<Int, RatingDashboardItem> {
        // A new instance on each call; the cache maps are passed by reference, not copied, so
        // every source reads and fills the same maps.
        return RatingDashboardPagingSource(
            rating = rating,
            countryCode = countryCode,
            userId = userId,
            helper = helper,
            loadingState = loadingState,
            selectedFilter = selectedFilter,
            adDetailsCache = adDetailsCache,
            buyerProfileCache = buyerProfileCache,
            reviewsFetchUseCase = reviewsFetchUseCase,
            oldRatingSunsetPhase = oldRatingSunsetPhase,
        )
    }

}
