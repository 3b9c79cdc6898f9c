/*
 * Closed set of events the delivery details screen can raise: a take-rate info request and a
 * service-fee invoice request for a transaction.
 */
package com.norravia.delivery.pl.impl.ui.overview.details

import com.norravia.delivery.pl.impl.domain.models.Transaction

sealed class DeliveryDetailsEvent {

    object SellerTakeRateInfoRequested : DeliveryDetailsEvent()
    data class ServiceFeeInvoiceRequested(
        val transaction: Transaction
    ) : DeliveryDetailsEvent()
}
