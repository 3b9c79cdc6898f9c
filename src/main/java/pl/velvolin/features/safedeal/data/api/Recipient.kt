package pl.velvolin.features.safedeal.data.api

import kotlinx.serialization.Serializable

/**
 * The buyer's contact and delivery address that a new transaction is posted with: the pickup
 * office of a post or locker method, or the street address of a courier method.
 */
@Serializable
data class Recipient(
    val firstName: String,
    val lastName: String,
    val patronymic: String,
    val email: String,
    val phone: String,
    val shippingMethod: String,
    val cityId: String,
    val officeId: String? = null,
    val street: String? = null,
    val house: String? = null,
    val apartments: String? = null,
    val comment: String? = null,
)
