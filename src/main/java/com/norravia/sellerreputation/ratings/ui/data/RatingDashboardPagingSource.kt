package com.norravia.sellerreputation.ratings.ui.data

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.norravia.sellerreputation.feedback.FeedbackRating
import com.norravia.sellerreputation.ratings.AdDetails
import com.norravia.sellerreputation.ratings.BuyerProfileInfo
import com.norravia.sellerreputation.ratings.Rating
import com.norravia.sellerreputation.ratings.RatingDashboardHelper
import com.norravia.sellerreputation.ratings.sunset.OldRatingSunsetPhase
import com.norravia.sellerreputation.ratings.ui.RatingDashboardViewState
import com.norravia.sellerreputation.ratings.ui.ReviewFilter
import com.norravia.sellerreputation.ratings.usecase.ReviewsFetchUseCase
import com.norravia.sellerreputation.reviews.Reviews
import java.time.OffsetDateTime
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Pages the dashboard: the first page starts with the rating's summary, its header (with the
 * review filters) and the reviews' header, then the reviews (or the empty row); later pages hold
 * reviews only. The key is the offset of the page's first review.
 */
internal class RatingDashboardPagingSource(
    private val rating: Rating,
    private val countryCode: String,
    private val userId: String,
    private val helper: RatingDashboardHelper,
    private val loadingState: MutableStateFlow<RatingDashboardViewState?>,
    private val selectedFilter: ReviewFilter,
    private val adDetailsCache: MutableMap<String, AdDetails>,
    private val buyerProfileCache: MutableMap<String, BuyerProfileInfo>,
    private val reviewsFetchUseCase: ReviewsFetchUseCase,
    private val oldRatingSunsetPhase: OldRatingSunsetPhase?,
) : PagingSource<Int, RatingDashboardItem>() {

    override fun getRefreshKey(state: PagingState<Int, RatingDashboardItem>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, RatingDashboardItem> {
        val offset = params.key ?: 0
        val result = reviewsFetchUseCase.execute(
            ReviewsFetchUseCase.Params(
                country = countryCode,
                userId = userId,
                filter = selectedFilter,
                offset = offset,
                limit = params.loadSize,
            )
        )
        val reviews = result.getOrElse {
            loadingState.value = RatingDashboardViewState.Error
            return LoadResult.Error(it)
        }
        val items = reviews.items.mapNotNull { it.toItem() }
        val nextOffset = offset + reviews.items.size
        val nextKey = nextOffset.takeIf { reviews.items.isNotEmpty() && it < reviews.total }
        if (loadingState.value == RatingDashboardViewState.Reloading) {
            loadingState.value = RatingDashboardViewState.Loaded
        }
        if (offset != 0) {
            return LoadResult.Page(items, prevKey = null, nextKey = nextKey)
        }
        // The old rating's tips are not pointed at while it is being shut down.
        val highlightImprove = oldRatingSunsetPhase == null && rating.achievedScore < rating.maxScore / 2
        val header = listOf(
            RatingDashboardItem.RatingSummary(rating, highlightImprove),
            RatingDashboardItem.RatingHeader(rating, highlightImprove, selectedFilter),
            RatingDashboardItem.ReviewHeader,
        )
        val firstItems = items.ifEmpty { listOf(RatingDashboardItem.ReviewEmpty(selectedFilter)) }
        return LoadResult.Page(header + firstItems, prevKey = null, nextKey = nextKey)
    }

    /**
     * A review the app cannot rate (an unknown rating value) is left out. The buyer and the ad are
     * looked up once per id for every source of the factory; a failed lookup leaves them empty.
     */
    private suspend fun Reviews.Review.toItem(): RatingDashboardItem.Review? {
        val feedbackRating = rating.toIntOrNull()?.let { FeedbackRating.fromNumericValue(it) }
            ?: FeedbackRating.entries.firstOrNull { it.name.equals(rating, ignoreCase = true) }
            ?: return null
        val buyer = buyerId?.let { id ->
            buyerProfileCache[id] ?: helper.getBuyerProfile(id)?.also { buyerProfileCache[id] = it }
        }
        val ad = adId?.let { id ->
            adDetailsCache[id] ?: helper.getAdDetails(id)?.also { adDetailsCache[id] = it }
        }
        return RatingDashboardItem.Review(
            buyerName = buyer?.name,
            buyerPhotoUrl = buyer?.photoUrl?.takeIf { buyer.showPhoto },
            rating = feedbackRating,
            date = createdAt?.let { runCatching { OffsetDateTime.parse(it) }.getOrNull() },
            categoryName = ad?.categoryName,
            advertBought = advertBought,
            feedbackText = comment,
            unread = unread,
        )
    }
}
