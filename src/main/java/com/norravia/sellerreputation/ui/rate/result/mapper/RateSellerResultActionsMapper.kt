package com.norravia.sellerreputation.ui.rate.result.mapper

import android.content.Context
import com.norravia.sellerreputation.ui.rate.RateSellerResult
import com.norravia.sellerreputation.ui.rate.result.actions.RateSellerResultAction
import com.norravia.sellerreputation.ui.rate.result.actions.RateSellerResultActionType
import com.norravia.ui.R
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * The result screen's actions: a sent rating offers the next seller to rate when there is one and the way home; one
 * that could not be sent leads to the other sellers to rate. A negative rating's description links to the ad report.
 */
class RateSellerResultActionsMapper @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    fun mapDescriptionActions(result: RateSellerResult): List<RateSellerResultAction> = when (result) {
        RateSellerResult.NEGATIVE -> listOf(action(RateSellerResultActionType.REPORT_AD, R.string.rm_rate_seller_result_report_ad))
        else -> listOf()
    }

    fun mapPrimaryAction(result: RateSellerResult, hasNextRating: Boolean): RateSellerResultAction? = when (result) {
        RateSellerResult.POSITIVE, RateSellerResult.NEGATIVE ->
            if (hasNextRating) action(RateSellerResultActionType.RATE_NEXT_SELLER, R.string.rm_rate_seller_result_rate_next) else null
        RateSellerResult.ALREADY_SUBMITTED, RateSellerResult.EXPIRED ->
            action(RateSellerResultActionType.SHOW_PENDING_RATINGS_LIST, R.string.rm_rate_seller_result_pending_ratings)
    }

    fun mapSecondaryAction(result: RateSellerResult): RateSellerResultAction = when (result) {
        RateSellerResult.POSITIVE, RateSellerResult.NEGATIVE ->
            action(RateSellerResultActionType.GO_TO_HOMEPAGE, R.string.rm_rate_seller_result_homepage)
        RateSellerResult.ALREADY_SUBMITTED, RateSellerResult.EXPIRED ->
            action(RateSellerResultActionType.FINISH, R.string.rm_rate_seller_result_close)
    }

    private fun action(type: RateSellerResultActionType, text: Int) = RateSellerResultAction(type, context.getString(text))
}
