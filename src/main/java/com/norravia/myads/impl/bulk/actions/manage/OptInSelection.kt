package com.norravia.myads.impl.bulk.actions.manage

import com.norravia.myads.impl.bulk.actions.manage.models.DeliveryData

/**
 * One ad's delivery as chosen on the sheet, beside the one it had when the sheet opened.
 */
data class OptInSelection(
    val adId: Int?,
    val deliveryData: DeliveryData?,
    val originalDeliveryData: DeliveryData?,
)
