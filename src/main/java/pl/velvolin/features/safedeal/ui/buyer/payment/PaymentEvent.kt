/*
 * Lists the results a payment screen can react to: a confirmation step that may be null, a plain
 * success, or a delivery error.
 */
package pl.velvolin.features.safedeal.ui.buyer.payment

import pl.velvolin.features.safedeal.domain.model.ConfirmationModel
import pl.velvolin.features.safedeal.domain.model.error.DeliveryErrorModel

sealed class PaymentEvent {
    class NeedsConfirmation(val confirmation: ConfirmationModel?) : PaymentEvent()
    object Success : PaymentEvent()
    class Error(val error: DeliveryErrorModel) : PaymentEvent()
}
