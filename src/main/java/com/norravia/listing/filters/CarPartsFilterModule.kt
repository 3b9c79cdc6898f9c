package com.norravia.listing.filters

import com.norravia.listing.filters.interfaces.FilterProvider
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

/** Joins the car-parts filter to the set of providers that AdsFilteringViewModel reads. */
@Module
@InstallIn(SingletonComponent::class)
interface CarPartsFilterModule {

    @Binds
    @IntoSet
    fun bindCarPartsFilterProvider(provider: CarPartsFilterProvider): FilterProvider
}
