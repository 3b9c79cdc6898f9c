/*
 * Models a user's balance as total, wallet, bonus and refund amounts, each a value with a unit,
 * the last three with per-item details. Every class is @Parcelize so it can travel in Android
 * Bundles or Intents; data and each part may be null.
 */
package com.syletia.olx.monetization.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class UserWallet(
        val data: Data?
) : Parcelable {

    /**
     * Only isPostPaidUser can be reassigned after construction; Parcelize writes these
     * primary-constructor properties to the parcel.
     */
    @Parcelize
    class Data(
            var isPostPaidUser: Boolean,
            val total: Total?,
            val wallet: Wallet?,
            val bonus: Bonus?,
            val refund: Refund?
    ) : Parcelable {

        @Parcelize
        class Total(
                val value: Double,
                val unit: String?
        ) : Parcelable

        @Parcelize
        class Wallet(
                val value: Double,
                val unit: String?,
                val details: List<Detail>?
        ) : Parcelable

        @Parcelize
        class Bonus(
                val value: Double,
                val unit: String?,
                val details: List<Detail>?
        ) : Parcelable

        @Parcelize
        class Refund(
                val value: Double,
                val unit: String?,
                val details: List<Detail>?
        ) : Parcelable

        /**
         * Shared by Wallet, Bonus and Refund; expiration stays an unparsed string.
         */
        @Parcelize
        class Detail(
                var kind: String?,
                var unit: String?,
                val value: Double,
                val expiration: String?
        ) : Parcelable
    }

}
