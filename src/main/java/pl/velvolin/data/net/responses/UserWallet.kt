/*
 * Holds a user's wallet balances as Parcelable values, so the whole nested tree can be written to
 * and read from a Parcel. The top-level Data may be null. It carries a post-paid flag plus
 * optional total, wallet, bonus and refund parts, and each part has a numeric value and a unit.
 */
package pl.velvolin.data.net.responses

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class UserWallet(val data: Data?) : Parcelable {

    @Parcelize
    class Data(
        var isPostPaidUser: Boolean,
        val total: Total?,
        val wallet: Wallet?,
        val bonus: Bonus?,
        val refund: Refund?
    ) : Parcelable {

        @Parcelize
        class Total(val value: Double, val unit: String?) :
            Parcelable

        @Parcelize
        class Wallet(val value: Double, val unit: String?, val details: List<Detail>?) :
            Parcelable

        /**
         * Detail is the one entry type listed by Wallet, Bonus and Refund. Its kind and unit are
         * var, so they can be reassigned after construction.
         */
        @Parcelize
        class Detail(var kind: String?, var unit: String?, val value: Double, val expiration: String?) : Parcelable

        @Parcelize
        class Bonus(val value: Double, val unit: String?, val details: List<Detail>?) :
            Parcelable

        @Parcelize
        class Refund(val value: Double, val unit: String?, val details: List<Detail>?) :
            Parcelable
    }
}
