package com.norravia.myads.impl.bulk.actions.filters

import com.norravia.myads.impl.MyAdListType

/**
 * The delivery filters of one list: all of its ads until the seller narrows them by delivery.
 */
data class Filters(
    val listType: MyAdListType,
    val deliveryStatus: DeliveryStatus = DeliveryStatus.All
) {
    enum class DeliveryStatus { Enabled, Disabled, All }
}
