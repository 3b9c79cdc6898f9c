package com.norravia.delivery.optin.bulk

import com.norravia.delivery.optin.bulk.model.AdDelivery
import com.norravia.delivery.optin.bulk.model.OptInData

/**
 * Delivery opt-in data for managing many ads at once: the settings that apply to all and each
 * ad's own opt-in.
 */
interface BulkDeliveryOptInProvider {

    suspend fun getDeliveryOptions(adId: Int): AdDelivery

    suspend fun getOptInData(): OptInData
}
