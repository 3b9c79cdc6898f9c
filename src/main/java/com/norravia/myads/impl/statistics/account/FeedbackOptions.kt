/*
 * Lists the survey answers, pairing each label's string resource with the id reported when it is
 * selected.
 */
package com.norravia.myads.impl.statistics.account

import androidx.annotation.StringRes
import com.norravia.ui.R

/**
 * The form's order comes from getEmptyOptions, not from the order of declaration here.
 */
enum class FeedbackOptions(
    @StringRes val text: Int,
    val trackingId: String,
) {
    Costs(
        R.string.account_statistics_feedback_costs, "costs"
    ),
    Revenue(
        R.string.account_statistics_feedback_revenue, "revenue"
    ),
    Replies(
        R.string.account_statistics_feedback_interactions, "replies"
    ),
    BestsellingAds(
        R.string.account_statistics_feedback_best_selling, "bestselling ads"
    ),
    PopularAds(
        R.string.account_statistics_feedback_popular, "popular ads"
    ),
    Promote(
        R.string.account_statistics_feedback_promote, "promote"
    ),
    PerformanceBenchmark(
        R.string.account_statistics_feedback_perform_compare, "performance benchmark"
    ),
    PriceBenchmark(
        R.string.account_statistics_feedback_price_compare, "price benchmark"
    ),
    TrendingItems(
        R.string.account_statistics_feedback_trends, "trending items"
    ),
    /**
     * Only this answer makes the view model send the suggestion text and set otherSelected.
     */
    Other(
        R.string.account_statistics_feedback_other, "other"
    ),
}
