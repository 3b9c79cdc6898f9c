/*
 * Holds a user's balance as a tree of Parcelable holders; Parcelize generates the Parcel read and
 * write code, which needs every nested type to be Parcelable too.
 */
package com.norravia.common.models.wallet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class UserWallet (
    val data: Data?
): Parcelable {
    /**
     * Every section may be null, while isPostPaidUser is the only field here that can be
     * reassigned after construction.
     */
    @Parcelize
    class Data (

        var isPostPaidUser: Boolean,
        val total: Total?,
        val wallet: Wallet?,
        val bonus: Bonus?,
        val refund: Refund?
    ): Parcelable {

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
         * Expiration stays a raw string and is never parsed here.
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
