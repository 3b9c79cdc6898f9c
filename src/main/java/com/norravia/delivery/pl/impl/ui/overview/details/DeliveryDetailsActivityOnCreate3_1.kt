package com.norravia.delivery.pl.impl.ui.overview.details

import kotlinx.coroutines.flow.FlowCollector

internal class DeliveryDetailsActivityOnCreate3_1(
    private val activity: DeliveryDetailsActivity
) : FlowCollector<DeliveryDetailsEvent> {
    override suspend fun emit(event: DeliveryDetailsEvent) {
        when (event) {
            DeliveryDetailsEvent.SellerTakeRateInfoRequested -> activity.onSellerTakeRateInfoIconClick()
            is DeliveryDetailsEvent.ServiceFeeInvoiceRequested -> activity.onRequestServiceFeeInvoice(
                event.transaction
            )
            else -> Unit
        }
    }
}
