/*
 * Provides the SearchCities use case, built on FulfillmentApi, in ViewModelComponent, so it can be
 * injected into view models such as CityPickerViewModel.
 */
package com.norravia.delivery.checkout.inputpage.section.personalDetails.cityPicker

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
        return SearchCities(
            fulfillmentApi
        )
    }
}
