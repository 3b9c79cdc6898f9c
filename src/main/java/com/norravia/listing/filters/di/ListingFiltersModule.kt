package com.norravia.listing.filters.di

import com.norravia.listing.filters.interfaces.FilterProvider
import com.norravia.listing.filters.providers.DeliveryFilterProvider
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

/** The filters screen's providers: each one bound here joins the set that AdsFilteringViewModel reads. */
@Module
@InstallIn(SingletonComponent::class)
interface ListingFiltersModule {

    @Binds
    @IntoSet
    fun bindDeliveryFilterProvider(provider: DeliveryFilterProvider): FilterProvider
}
