/*
 * Chooses the header badge drawable for a rate-seller result: positive and already-submitted share
 * the good badge, while negative and expired share the bad one.
 */
package com.norravia.sellerreputation.ui.rate.result.mapper

import com.norravia.sellerreputation.ui.rate.RateSellerResult
import com.norravia.ui.R
import javax.inject.Inject

class RateSellerResultDrawableMapper @Inject constructor() {
    fun mapHeaderIcon(result: RateSellerResult): Int {
        return when (result) {
            RateSellerResult.POSITIVE, RateSellerResult.ALREADY_SUBMITTED -> R.drawable.olx_ic_feedback_badge_good
            // The bad badge comes from this module's own R, not the shared UI R.
            RateSellerResult.NEGATIVE, RateSellerResult.EXPIRED ->
                com.norravia.sellerreputation.R.drawable.olx_ic_rating_feedback_badge_bad
        }
    }
}
