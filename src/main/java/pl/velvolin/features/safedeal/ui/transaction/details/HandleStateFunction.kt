package pl.velvolin.features.safedeal.ui.transaction.details

import pl.velvolin.features.safedeal.domain.state.TransactionDetailsState

// Forwards transaction details states to the activity
internal class HandleStateFunction(private val activity: TransactionDetailsActivity) {
    /**
     * A null state is passed through unchanged; the activity decides what it means.
     */
    suspend fun invoke(state: TransactionDetailsState?) {
        activity.handleState(state)
    }
}
