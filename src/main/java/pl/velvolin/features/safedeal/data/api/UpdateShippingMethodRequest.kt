/*
 * Request body pairing one shipping method with a flag that sets whether it is enabled.
 */
package pl.velvolin.features.safedeal.data.api

import kotlinx.serialization.Serializable
import pl.velvolin.features.safedeal.domain.model.ShippingMethodSerializer
import pl.velvolin.features.safedeal.domain.model.Transaction

/**
 * The shippingMethod field is encoded and decoded only through ShippingMethodSerializer.
 */
@Serializable
data class UpdateShippingMethodRequest(
	@Serializable(with = ShippingMethodSerializer::class)
    val shippingMethod: Transaction.ShippingMethod,
    val enabled: Boolean
)
