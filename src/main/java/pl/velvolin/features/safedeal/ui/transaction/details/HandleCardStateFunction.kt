package pl.velvolin.features.safedeal.ui.transaction.details

// Forwards card change states to the activity
internal class HandleCardStateFunction(private val activity: TransactionDetailsActivity) {
    /**
     * A null card state is forwarded as is to the activity.
     */
    suspend fun invoke(state: TransactionChangeSellerCardViewModel.ChangeCardStateState?) {
        activity.handleCardState(state)
    }
}
