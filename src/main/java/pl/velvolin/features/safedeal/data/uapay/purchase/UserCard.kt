package pl.velvolin.features.safedeal.data.uapay.purchase

import kotlinx.serialization.Serializable

/**
 * A stored card as sent with a payment: its id and, when the payment asks for it, the CVV the user
 * typed.
 */
@Serializable
data class UserCard(
    val id: String,
    val cvv: String? = null,
)
