/*
 * Details state has no success value; Loading carries a show flag that defaults to true.
 */
package pl.velvolin.features.safedeal.domain.state

import pl.velvolin.features.safedeal.domain.model.error.DeliveryErrorModel

sealed class TransactionDetailsState {
    class Loading(val show: Boolean = true) : TransactionDetailsState()
    class Error(val error: DeliveryErrorModel) : TransactionDetailsState()
}
