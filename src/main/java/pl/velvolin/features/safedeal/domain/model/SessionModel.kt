/*
 * Parcelable session keyed by id, holding a mutable transaction plus an optional card and payment
 * result, both null by default.
 */
package pl.velvolin.features.safedeal.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import pl.velvolin.features.safedeal.data.uapay.purchase.PayResult

@Parcelize
class SessionModel(
    val id: String,
    var transaction: Transaction,
    var card: CardModel? = null,
    var payment: PayResult? = null
) : Parcelable
