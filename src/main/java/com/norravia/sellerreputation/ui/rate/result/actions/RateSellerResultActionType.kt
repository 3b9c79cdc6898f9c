package com.norravia.sellerreputation.ui.rate.result.actions

/** What a result screen's link or button does; the screen's view model turns each into its event. */
enum class RateSellerResultActionType {
    FINISH,
    RATE_NEXT_SELLER,
    SHOW_PENDING_RATINGS_LIST,
    GO_TO_HOMEPAGE,
    REPORT_SELLER,
    REPORT_AD,
}
