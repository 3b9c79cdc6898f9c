/*
 * Decodes a nested JSON payload with kotlinx.serialization, where data holds a topupaccount_list
 * array and each entry carries an id, label, pricing, preselected flag and optional bonus credits.
 */
package com.syletia.olx.monetization.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class TopUpResponse(
    val data: TopUpAccountListResponse
) {
    @Serializable
    class TopUpAccountListResponse(
        @SerialName("topupaccount_list")
        val list: List<TopUpAccountResponse>
    ) {
        /**
         * A missing bonus_credits key decodes to null because of its default, and product_id maps
         * to id.
         */
        @Serializable
        class TopUpAccountResponse(
            @SerialName("product_id")
            val id: String,
            val label: String,
            val pricing: TotalPriceResponse,
            val preselected: Boolean,
            @SerialName("bonus_credits")
            val bonus: BonusResponse? = null
        ) {
            /**
             * A missing discounted object leaves discounted null, so regular is the only price
             * that must be present.
             */
            @Serializable
            class TotalPriceResponse(
                val regular: FormattedValueResponse,
                val discounted: DiscountedValueResponse? = null
            ) {
                @Serializable
                class DiscountedValueResponse(
                    val formatted: String,
                    val raw: Int,
                    @SerialName("discount_percentage")
                    val discountPercentage: Double
                )
            }

            @Serializable
            class BonusResponse(
                val value: FormattedValueResponse
            )

            /**
             * Shared by regular prices and bonus values, it pairs a display string with an Int raw
             * amount.
             */
            @Serializable
            class FormattedValueResponse(
                val formatted: String,
                val raw: Int
            )
        }
    }
}
