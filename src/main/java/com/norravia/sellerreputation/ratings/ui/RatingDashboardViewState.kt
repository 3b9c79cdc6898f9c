package com.norravia.sellerreputation.ratings.ui

/**
 * What the rating dashboard shows: the first load, the loaded dashboard, a reload after a filter
 * change, no rating yet, or a failed load.
 */
enum class RatingDashboardViewState {
    InitialLoading,
    Loaded,
    Reloading,
    Empty,
    Error,
}
