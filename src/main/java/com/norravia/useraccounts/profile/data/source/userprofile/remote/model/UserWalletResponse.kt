/*
 * Holds the decoded shape of a user wallet response: a required data object whose optional total,
 * wallet, bonus and refund sections each carry a value and unit, with wallet, bonus and refund
 * also listing Detail entries.
 */
package com.norravia.useraccounts.profile.data.source.userprofile.remote.model

/**
 * Decoding fails if the data key is absent, since it has no default value.
 */
@kotlinx.serialization.Serializable
class UserWalletResponse(
    val data: Data
) {
    @kotlinx.serialization.Serializable
    class Data(
        val isPostPaidUser: Boolean? = null,
        val total: Total? = null,
        val wallet: Wallet? = null,
        val bonus: Bonus? = null,
        val refund: Refund? = null
    ) {

        @kotlinx.serialization.Serializable
        class Total(
            val value: Double? = null,
            val unit: String? = null
        )

        @kotlinx.serialization.Serializable
        class Wallet(
            val value: Double? = null,
            val unit: String? = null,
            val details: List<Detail>? = null
        )

        /**
         * Detail is shared by the wallet, bonus and refund sections, and any field missing from
         * the input stays null.
         */
        @kotlinx.serialization.Serializable
        class Detail(
            val kind: String? = null,
            val unit: String? = null,
            val value: Double? = null,
            val expiration: String? = null
        )

        @kotlinx.serialization.Serializable
        class Bonus(
            val value: Double? = null,
            var unit: String? = null,
            val details: List<Detail>? = null
        )

        @kotlinx.serialization.Serializable
        class Refund(
            val value: Double? = null,
            val unit: String? = null,
            val details: List<Detail>? = null
        )
    }
}
