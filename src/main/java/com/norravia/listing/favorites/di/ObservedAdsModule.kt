package com.norravia.listing.favorites.di

import com.norravia.listing.observed.ObservedAdsManager
import com.norravia.listing.observed.ObservedAdsManagerImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * One observed-ads manager for the whole app, so every screen hears the same update and error events.
 */
@Module
@InstallIn(SingletonComponent::class)
interface ObservedAdsModule {

    @Binds
    @Singleton
    fun bindObservedAdsManager(impl: ObservedAdsManagerImpl): ObservedAdsManager
}
