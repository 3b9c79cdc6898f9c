package com.norravia.myads.impl.bulk.actions.manage.domain

import com.norravia.myads.impl.bulk.actions.filters.Filters
import com.norravia.myads.impl.bulk.delivery.data.model.BulkDeliveryAd

/**
 * Keeps the eligible ads that the delivery filter asks for: with delivery, without it, or all.
 */
internal class EligibilityChecker(private val filters: Filters) {

    infix fun check(ad: BulkDeliveryAd): Boolean = when (filters.deliveryStatus) {
        Filters.DeliveryStatus.Enabled -> ad.delivery.hasDelivery
        Filters.DeliveryStatus.Disabled -> !ad.delivery.hasDelivery
        Filters.DeliveryStatus.All -> true
    }
}
