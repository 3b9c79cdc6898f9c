/*
 * Hilt module in the view model component that builds SearchServicePoints from the injected
 * FulfillmentApi for this picker's view models.
 */
package com.norravia.delivery.sellerconfirmation.inputpage.section.pointPicker

import com.norravia.delivery.sectionflow.api.FulfillmentApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
internal object PointPickerModule {

    /**
     * With no scope annotation, a new SearchServicePoints is created for each injection.
     */
    @Provides
    fun provideSearchPickupPoints(
        fulfillmentApi: FulfillmentApi,
    ): SearchServicePoints =
        SearchServicePoints(fulfillmentApi)
}
