/*
 * Wallet balance response decoded with kotlinx.serialization: a top-level data object holds a
 * total plus wallet, bonus and refund amounts, the last three each broken down into Detail
 * entries.
 */
package pl.velvolin.data.net.responses

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a response lacking any key still decodes, and callers must
 * null-check each level.
 */
@Serializable
class UserWalletResponse(
    val data: Data? = null
) {

    @Serializable
    class Data(
        val isPostPaidUser: Boolean? = null,
        val total: Total? = null,
        val wallet: Wallet? = null,
        val bonus: Bonus? = null,
        val refund: Refund? = null
    ) {
        /**
         * Unlike the other amounts, Total carries no details list.
         */
        @Serializable
        class Total(
            val value: Double? = null,
            val unit: String? = null
        )

        @Serializable
        class Wallet(
            val value: Double? = null,
            val unit: String? = null,
            val details: List<Detail>? = null
        )

        @Serializable
        class Bonus(
            val value: Double? = null,
            var unit: String? = null,
            val details: List<Detail>? = null
        )

        @Serializable
        class Refund(
            val value: Double? = null,
            val unit: String? = null,
            val details: List<Detail>? = null
        )

        /**
         * expiration is kept as a raw string; no date parsing happens here.
         */
        @Serializable
        class Detail(
            val kind: String? = null,
            val unit: String? = null,
            val value: Double? = null,
            val expiration: String? = null
        )
    }
}
