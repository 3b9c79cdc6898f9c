package com.norravia.sellerreputation.ratings.ui

import androidx.annotation.StringRes
import com.norravia.ui.R

/**
 * The dashboard's review filter; its name, lowercased, is the ratingType the reviews are asked with.
 * emptyDesc is the text shown when no review matches it.
 */
enum class ReviewFilter(@StringRes val emptyDesc: Int) {
    All(R.string.srt_rating_dashboard_reviews_empty),
    Positive(R.string.srt_rating_dashboard_reviews_empty_positive),
    Negative(R.string.srt_rating_dashboard_reviews_empty_negative),
}
