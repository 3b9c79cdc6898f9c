package pl.velvolin.features.safedeal.ui.buyer.payment.details

import pl.velvolin.features.safedeal.ui.buyer.payment.CodViewModel

/**
 * Passes cash on delivery payment events from CodViewModel on to the activity.
 */
private class CodEventObserver(private val activity: PaymentDetailsActivity) :
    suspend (CodViewModel.PaymentEvent) -> Unit {
    override suspend fun invoke(p1: CodViewModel.PaymentEvent) {
        activity.handleCodEvent(p1)
    }
}
