package com.norravia.listing.favorites.di;

import com.norravia.listing.favorites.search.ObservedSearchNavDelegate;
import com.norravia.listing.observed.search.ObservedSearchNavDelegateImpl;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;

/**
 * Stand-in, in the build only, for the observed-search navigation binding of
 * pl.velvolin.di.hilt.ListingModule, which stays out while its other delegates (home feed, shop
 * map routing, delivery filters) do not compile. Same binding as its. Delete it when ListingModule
 * comes in: the delegate would then be bound twice.
 */
@Module
@InstallIn(SingletonComponent.class)
public abstract class ObservedSearchNavModule {

  @Binds
  @Singleton
  abstract ObservedSearchNavDelegate bindObservedSearchNavDelegate(ObservedSearchNavDelegateImpl impl);
}
