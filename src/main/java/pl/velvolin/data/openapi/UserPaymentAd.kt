/*
 * Parcelable pair of an ad title and an identifier, attached to a payment.
 */
package pl.velvolin.data.openapi

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class UserPaymentAd(
    val title: String,
    val id: String
) : Parcelable
