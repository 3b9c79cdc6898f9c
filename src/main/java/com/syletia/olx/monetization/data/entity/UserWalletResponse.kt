/*
 * Models a wallet response as nested kotlinx.serialization classes: one Data object carrying a
 * post-paid flag plus total, wallet, bonus and refund amounts, the last three each itemised into
 * Detail entries.
 */
package com.syletia.olx.monetization.data.entity

import kotlinx.serialization.Serializable

@Serializable
class UserWalletResponse(val data: Data) {

    @Serializable
    class Data(
        val isPostPaidUser: Boolean,
        val total: Total,
        val wallet: Wallet,
        val bonus: Bonus,
        val refund: Refund
    ) {

        /**
         * Both fields default to null, so decoding still succeeds when either is missing.
         */
        @Serializable
        class Total(val value: Double? = null, val unit: String? = null)

        @Serializable
        class Wallet(val value: Double, val unit: String, val details: List<Detail>)

        @Serializable
        class Bonus(val value: Double, var unit: String, val details: List<Detail>)

        @Serializable
        class Refund(val value: Double, val unit: String, val details: List<Detail>)

        /**
         * An entry without an expiration decodes with it null.
         */
        @Serializable
        class Detail(val value: Double, val expiration: String? = null)
    }

}
