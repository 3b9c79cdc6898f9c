package pl.velvolin.features.safedeal.data.uapay.payment.confirm

import kotlinx.serialization.Serializable

/**
 * The code that confirms a payment (LOOKUP), with the payment's session, id and key.
 */
@Serializable
class ConfirmParams(
    val sessionId: String,
    val paymentId: String,
    val code: String,
    val key: String,
)
