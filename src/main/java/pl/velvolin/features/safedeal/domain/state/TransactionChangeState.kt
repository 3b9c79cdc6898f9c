package pl.velvolin.features.safedeal.domain.state

/** The change-transfer screen's state: the seller's profile loading, loaded, a change done, or an error. */
sealed class TransactionChangeState {
    object Loading : TransactionChangeState()
    object Loaded : TransactionChangeState()
    object Idle : TransactionChangeState()
    data class Error(val error: Throwable) : TransactionChangeState()
}
