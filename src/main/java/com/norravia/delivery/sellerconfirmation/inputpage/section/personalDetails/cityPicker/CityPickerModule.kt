/*
 * Tells Hilt how to build SearchCities from a FulfillmentApi for view models. It has no scope
 * annotation, so each injection gets a fresh instance.
 */
package com.norravia.delivery.sellerconfirmation.inputpage.section.personalDetails.cityPicker

import com.norravia.delivery.sectionflow.api.FulfillmentApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
internal object CityPickerModule {

    @Provides
    fun provideSearchCities(fulfillmentApi: FulfillmentApi): SearchCities {
        return SearchCities(fulfillmentApi)
    }
}
