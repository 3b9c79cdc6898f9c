/*
 * Accept-transaction outcome: Loading and Success are data-free singletons, and Error wraps the
 * delivery error.
 */
package pl.velvolin.features.safedeal.domain.state

import pl.velvolin.features.safedeal.domain.model.error.DeliveryErrorModel

sealed class TransactionAcceptState {
    object Loading : TransactionAcceptState()
    object Success : TransactionAcceptState()
    class Error(val error: DeliveryErrorModel) : TransactionAcceptState()
}
