/*
 * Body for a request that sets a transaction's payment method; the single field is encoded through
 * PaymentMethodSerializer.
 */
package pl.velvolin.features.safedeal.data.api.transaction

import kotlinx.serialization.Serializable
import pl.velvolin.features.safedeal.domain.model.PaymentMethodSerializer
import pl.velvolin.features.safedeal.domain.model.Transaction

@Serializable
data class UpdatePaymentMethodRequest(
    @Serializable(with = PaymentMethodSerializer::class)
    val paymentMethod: Transaction.PaymentMethod
)
