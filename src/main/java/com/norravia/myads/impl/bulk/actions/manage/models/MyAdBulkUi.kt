package com.norravia.myads.impl.bulk.actions.manage.models

/**
 * One ad of the manage delivery list: what its card shows, the delivery the seller has set for
 * it on this screen (null while unchanged) and the state of its loaded delivery.
 */
data class MyAdBulkUi(
    val id: Int,
    val title: String,
    val image: String?,
    val price: Map<String, String?>,
    val deliveryData: DeliveryData?,
    val deliveryState: DeliveryState,
)
