package com.norravia.sellerreputation.ui.rate

/** How a rating ended: sent as positive or negative, already sent, or past its time. */
enum class RateSellerResult {
    POSITIVE,
    NEGATIVE,
    ALREADY_SUBMITTED,
    EXPIRED,
}
