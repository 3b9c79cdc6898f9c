package com.norravia.listing.favorites.di

import com.norravia.listing.favorites.search.ObservedSearchLogic
import com.norravia.listing.favorites.search.ObservedSearchLogicImpl
import com.norravia.listing.favorites.search.ObservedSearchesManagerImpl
import com.norravia.listing.observed.ObservedSearchesManager
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * One observed-searches manager for the whole app, so every screen hears the same update and error
 * events, and the logic that turns an observed search into the search screen's fields.
 */
@Module
@InstallIn(SingletonComponent::class)
internal interface ObservedSearchModule {

    @Binds
    @Singleton
    fun bindObservedSearchesManager(impl: ObservedSearchesManagerImpl): ObservedSearchesManager

    @Binds
    fun bindObservedSearchLogic(impl: ObservedSearchLogicImpl): ObservedSearchLogic
}
