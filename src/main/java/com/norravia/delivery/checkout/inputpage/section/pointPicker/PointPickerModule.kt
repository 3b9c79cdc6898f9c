/*
 * Hilt module for the ViewModel component that builds SearchServicePoints from the injected
 * FulfillmentApi, so ViewModels can receive it through their constructors.
 */
package com.norravia.delivery.checkout.inputpage.section.pointPicker

import com.norravia.delivery.sectionflow.api.FulfillmentApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
object PointPickerModule {
    @Provides
    fun provideSearchPickupPoints(fulfillmentApi: FulfillmentApi): SearchServicePoints {
        return SearchServicePoints(
            fulfillmentApi
        )
    }

}
