/*
 * Shipping methods fetch states: Uninitialized and Loading carry nothing, Error carries a delivery
 * error, and Success holds the ShippingMethods.
 */
package pl.velvolin.features.safedeal.domain.state

import pl.velvolin.features.safedeal.domain.model.ShippingMethods
import pl.velvolin.features.safedeal.domain.model.error.DeliveryErrorModel

sealed class ShippingMethodState {
    object Uninitialized : ShippingMethodState()
    object Loading : ShippingMethodState()
    class Error(val error: DeliveryErrorModel) : ShippingMethodState()
    class Success(val shippingMethods: ShippingMethods) : ShippingMethodState()
}
