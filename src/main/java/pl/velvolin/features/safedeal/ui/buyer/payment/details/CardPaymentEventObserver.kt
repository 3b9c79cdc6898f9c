package pl.velvolin.features.safedeal.ui.buyer.payment.details

import pl.velvolin.features.safedeal.ui.buyer.payment.PaymentEvent

/**
 * Passes each card payment event to the activity, one at a time as it is collected.
 */
private class CardPaymentEventObserver(private val activity: PaymentDetailsActivity) :
    suspend (PaymentEvent) -> Unit {
    override suspend fun invoke(p0: PaymentEvent) {
        activity.handleCardPaymentEvents(p0)
    }
}
