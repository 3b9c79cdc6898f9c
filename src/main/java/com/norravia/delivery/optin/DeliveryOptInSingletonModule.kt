/*
 * Lets the delivery opt-in providers be absent from the singleton graph: consumers inject an
 * Optional of each type, which is empty unless some other module binds that type.
 */
package com.norravia.delivery.optin

import com.norravia.delivery.optin.settings.DeliveryOptInSettingsProvider
import com.norravia.delivery.optin.bulk.BulkDeliveryOptInProvider
import dagger.BindsOptionalOf
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface DeliveryOptInSingletonModule {

    /**
     * No implementation is given here, and a binding elsewhere fills the Optional.
     */
    @BindsOptionalOf
    fun bindDeliveryCategoriesProvider(): PayAndShipCategoriesProvider

    @BindsOptionalOf
    fun bindDeliveryOptInSettingsProvider(): DeliveryOptInSettingsProvider

    /**
     * Each optional binding is declared separately, so any provider can be missing without
     * affecting the others.
     */
    @BindsOptionalOf
    fun bindBulkDeliveryOptInProvider(): BulkDeliveryOptInProvider

}
