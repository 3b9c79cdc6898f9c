/*
 * Payment details progress: Loading and Success carry no data, and only Error wraps a delivery
 * error.
 */
package pl.velvolin.features.safedeal.domain.state

import pl.velvolin.features.safedeal.domain.model.error.DeliveryErrorModel

sealed class PaymentDetailsState {
    object Loading : PaymentDetailsState()
    object Success : PaymentDetailsState()
    class Error(val error: DeliveryErrorModel) : PaymentDetailsState()
}
