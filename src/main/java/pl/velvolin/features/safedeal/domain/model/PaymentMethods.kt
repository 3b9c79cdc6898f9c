/*
 * Wraps a list of payment options so it can be decoded with kotlinx.serialization and passed
 * between Android components as a Parcelable.
 */
package pl.velvolin.features.safedeal.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * A payload without the list field decodes to an empty list through the default.
 */
@Serializable
@Parcelize
data class PaymentMethods(
    val paymentMethods: List<PaymentMethod> = emptyList()
) : Parcelable {

    /**
     * The id goes through PaymentMethodSerializer instead of the default serializer for
     * Transaction.PaymentMethod.
     */
    @Serializable
    @Parcelize
    data class PaymentMethod(
        @Serializable(with = PaymentMethodSerializer::class)
        val id: Transaction.PaymentMethod,
        val price: Int,
        val name: String,
        val description: String,
        val disabled: Boolean
    ) : Parcelable
}
