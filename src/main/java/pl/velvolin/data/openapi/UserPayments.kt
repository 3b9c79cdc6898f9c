/*
 * Parcelable page of payments, with the total element count and an optional next-page link. The
 * defaults give an empty list, a zero total and no next link.
 */
package pl.velvolin.data.openapi

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class UserPayments(
    var data: List<UserPayment>? = ArrayList(),
    var metadata: Metadata? = Metadata(0),
    var links: Links? = Links()
): Parcelable {
    @Parcelize
    class Metadata(
        val totalElements: Int
    ): Parcelable

    @Parcelize
    class Links(
        val next: Next? = null
    ): Parcelable {
        @Parcelize
        class Next(val href: String): Parcelable
    }
}
