package com.norravia.delivery.ui.seller.optin

import com.norravia.delivery.domain.Either
import com.norravia.delivery.domain.models.Offer
import com.norravia.delivery.domain.usecases.v2.OfferError

/**
 * A Single Abstract Method for Delivery Opt-In screen status callback.
 * This lambda forwards the opt-in status to the activity's handleStatus.
 */
internal class DeliveryOptInActivityStatusCallback(private val activity: DeliveryOptInActivity) : Function1<Either<OfferError, Offer>, Unit> {
    /**
     * Passes the whole Either through, so both the OfferError and the Offer outcome reach
     * handleStatus.
     */
    override fun invoke(p1: Either<OfferError, Offer>): Unit = activity.handleStatus(p1)
}
