/*
 * List fetch state, where Success records whether the result was empty, defaulting to false.
 */
package pl.velvolin.features.safedeal.domain.state

import pl.velvolin.features.safedeal.domain.model.error.DeliveryErrorModel

sealed class TransactionListState {
    object Loading : TransactionListState()
    class Error(val error: DeliveryErrorModel) : TransactionListState()
    class Success(val isEmpty: Boolean = false) : TransactionListState()

    /**
     * False for Loading, Error and non-empty Success.
     */
    fun isSuccessEmpty(): Boolean = this is Success && this.isEmpty
}
