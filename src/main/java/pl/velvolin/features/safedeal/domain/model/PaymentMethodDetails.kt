/*
 * Describes one payment option with its price, texts and disabled flag; it is Parcelable for
 * Android and serializable, with its Transaction.PaymentMethod id encoded by
 * PaymentMethodSerializer.
 */
package pl.velvolin.features.safedeal.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class PaymentMethodDetails(
    @Serializable(with = PaymentMethodSerializer::class)
    val id: Transaction.PaymentMethod,
    val price: Int,
    val name: String,
    val description: String,
    val disabled: Boolean,
) : Parcelable
