/*
 * Builds the ratings section of the menu from the user's review show status and rating counters.
 * The injected provider is read once per createItems call to decide whether the new rating system
 * is on. That single value selects which item types pass filter and whether the header can get its
 * new label. Each remaining type gets a title, an optional count badge and the user id, and the
 * list is passed with the header to prependHeader.
 */
package com.norravia.myolx.impl.data.repository.creator

import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.myolx.impl.domain.model.MyOlxBadge
import com.norravia.myolx.impl.domain.model.MyOlxBadgeColorType
import com.norravia.myolx.impl.domain.model.MyOlxMenuHeaderItem
import com.norravia.myolx.impl.domain.model.MyOlxMenuItem
import com.norravia.myolx.impl.domain.model.RatingsMenuItemType
import com.norravia.myolx.impl.domain.model.RatingsMyOlxMenuContentItem
import com.norravia.myolx.impl.domain.model.prependHeader
import com.norravia.sellerreputation.domain.model.RatingCounters
import com.norravia.sellerreputation.reviews.ReviewShowStatus
import com.norravia.ui.R
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider

internal class RatingsMenuItemsCreator @Inject constructor(
    private val experimentHelper: ExperimentHelper,
    @param:Named("NEW_RATING_SYSTEM_ENABLED")
    private val newRatingSystemEnabled: Provider<Boolean>
) {

    private fun createBadge(
        type: RatingsMenuItemType,
        ratingCounters: RatingCounters?
    ): MyOlxBadge? {
        return when (type) {
            // Pending badges are yellow and received badges grey. A null counters object yields a
            // null count and so no badge.
            RatingsMenuItemType.PENDING_RATINGS -> createBadgeIfNotZero(
                count = ratingCounters?.pending,
                colorType = MyOlxBadgeColorType.YELLOW
            )
            RatingsMenuItemType.RECEIVED_RATINGS -> createBadgeIfNotZero(
                count = ratingCounters?.received,
                colorType = MyOlxBadgeColorType.GREY
            )
            RatingsMenuItemType.PLACED_RATINGS -> null
            RatingsMenuItemType.OLD_RECEIVED_RATINGS -> null
        }
    }

    private fun createBadgeIfNotZero(count: Int?, colorType: MyOlxBadgeColorType): MyOlxBadge? {
        // Null, zero or negative counts give no badge; a count of 5 gives a badge with text "5" in
        // the given color.
        return count?.takeIf { it > 0 }?.let { MyOlxBadge(text = it.toString(), color = colorType) }
    }

    private fun createHeader(isNewVersion: Boolean): MyOlxMenuHeaderItem {
        return MyOlxMenuHeaderItem(
            title = R.string.srt_rating_myolx_section,
            superscriptLabelTextId = if (isNewVersion) R.string.my_olx_new else null
        )
    }

    private fun filter(
        type: RatingsMenuItemType,
        showStatus: ReviewShowStatus?,
        isNewRatingSystemEnabled: Boolean
    ): Boolean {
        // The old and new systems exclude each other. With the new system on, pending, received
        // and placed show. With it off, only the old received item shows, and only when showStatus
        // is non-null with show true.
        return when (type) {
            RatingsMenuItemType.OLD_RECEIVED_RATINGS -> showStatus?.show == true && !isNewRatingSystemEnabled
            RatingsMenuItemType.PENDING_RATINGS -> isNewRatingSystemEnabled
            RatingsMenuItemType.RECEIVED_RATINGS -> isNewRatingSystemEnabled
            RatingsMenuItemType.PLACED_RATINGS -> isNewRatingSystemEnabled
        }
    }

    private fun hasAnyPendingOrPlacedRating(ratingCounters: RatingCounters): Boolean {
        val pending = ratingCounters.pending
        val placed = ratingCounters.placed
        // Received ratings are not counted here; pending 0 and placed 2 give 2, so the result is
        // true.
        val sum = pending + placed
        return sum > 0
    }

    private fun isNewBadgeFFEnabled(): Boolean {
        return experimentHelper.isFeatureFlagEnabled("RM-824")
    }

    private fun shouldShowNewBadge(
        isNewRatingSystemEnabled: Boolean,
        ratingCounters: RatingCounters?
    ): Boolean {
        // The new label shows only when counters exist, the new system is on, the flag is on, and
        // there are no pending or placed ratings; pending 0 and placed 0 qualify. The null check
        // comes first, which lets the last call take a non-null RatingCounters by smart cast.
        return ratingCounters != null
                && isNewRatingSystemEnabled
                && isNewBadgeFFEnabled()
                && !hasAnyPendingOrPlacedRating(ratingCounters)
    }

    fun createItems(
        userId: String,
        showStatus: ReviewShowStatus?,
        ratingCounters: RatingCounters?
    ): List<MyOlxMenuItem> {
        val isNewRatingSystemEnabled = newRatingSystemEnabled.get()
        val contentItems = RatingsMenuItemType.entries
            .filter { filter(it, showStatus, isNewRatingSystemEnabled) }
            .map { type ->
                RatingsMyOlxMenuContentItem(
                    title = when (type) {
                        RatingsMenuItemType.OLD_RECEIVED_RATINGS -> R.string.srt_rating_myolx_your_rating
                        RatingsMenuItemType.PENDING_RATINGS -> R.string.rm_myolx_sellers_to_rate
                        RatingsMenuItemType.PLACED_RATINGS -> R.string.rm_myolx_ratings_given
                        RatingsMenuItemType.RECEIVED_RATINGS -> R.string.rm_myolx_ratings_received
                    },
                    itemType = type,
                    badge = createBadge(type = type, ratingCounters = ratingCounters),
                    userId = userId
                )
            }

        return contentItems.prependHeader(
            header = createHeader(
                isNewVersion = shouldShowNewBadge(
                    isNewRatingSystemEnabled = isNewRatingSystemEnabled,
                    ratingCounters = ratingCounters
                )
            ),
        )
    }
}
