/*
 * Rejection request states: Idle, Loading and Succes carry no data, and only Error holds a
 * delivery error.
 */
package pl.velvolin.features.safedeal.domain.state

import pl.velvolin.features.safedeal.domain.model.error.DeliveryErrorModel

sealed class RejectTransactionState {
    object Idle : RejectTransactionState()
    object Loading : RejectTransactionState()
    class Error(val error: DeliveryErrorModel) : RejectTransactionState()
    object Succes : RejectTransactionState()
}
