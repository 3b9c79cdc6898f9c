/*
 * Describes the two fixed variants of the returns explanation screen, one for the buyer and one
 * for the seller. Each variant sets its own description and three ordered steps as string resource
 * ids. The caller only supplies the ad and seller ids, which are carried along.
 */
package com.norravia.delivery.returns.ui.howReturnsWork

import androidx.annotation.StringRes
import com.norravia.ui.R
import java.io.Serializable

/**
 * The text is set by each subclass constructor, so two instances of one variant show the same
 * content. Data-class equality compares only the nullable adId and sellerId. That is enough here
 * because the text never varies within a variant.
 */
sealed class HowReturnsWorkState(
    @StringRes val descriptionResId: Int,
    val steps: List<Step>,
    open val adId: String?,
    open val sellerId: String?
) : Serializable {

    /**
     * The buyer description is followed by the buyer title and text for steps one to three, in
     * that order.
     */
    data class Buyer(
        override val adId: String?,
        override val sellerId: String?
    ) : HowReturnsWorkState(
        descriptionResId = R.string.sd_returns_package_desc_buyer_first,
        steps = listOf(
            Step(
                titleResId = R.string.dlv_returns_insurance_fee_list_item_tick_1_buyer_title,
                descriptionResId = R.string.dlv_returns_insurance_fee_list_item_tick_1_buyer_text
            ),
            Step(
                titleResId = R.string.dlv_returns_insurance_fee_list_item_tick_2_buyer_title,
                descriptionResId = R.string.dlv_returns_insurance_fee_list_item_tick_2_buyer_text
            ),
            Step(
                titleResId = R.string.dlv_returns_insurance_fee_list_item_tick_3_buyer_title,
                descriptionResId = R.string.dlv_returns_insurance_fee_list_item_tick_3_buyer_text
            )
        ),
        adId = adId,
        sellerId = sellerId
    )

    /**
     * This mirrors Buyer with the seller strings, in the same three-step order.
     */
    data class Seller(
        override val adId: String?,
        override val sellerId: String?
    ) : HowReturnsWorkState(
        descriptionResId = R.string.sd_returns_package_desc_seller_first,
        steps = listOf(
            Step(
                titleResId = R.string.dlv_returns_insurance_fee_list_item_tick_1_seller_title,
                descriptionResId = R.string.dlv_returns_insurance_fee_list_item_tick_1_seller_text
            ),
            Step(
                titleResId = R.string.dlv_returns_insurance_fee_list_item_tick_2_seller_title,
                descriptionResId = R.string.dlv_returns_insurance_fee_list_item_tick_2_seller_text
            ),
            Step(
                titleResId = R.string.dlv_returns_insurance_fee_list_item_tick_3_seller_title,
                descriptionResId = R.string.dlv_returns_insurance_fee_list_item_tick_3_seller_text
            )
        ),
        adId = adId,
        sellerId = sellerId
    )
}
