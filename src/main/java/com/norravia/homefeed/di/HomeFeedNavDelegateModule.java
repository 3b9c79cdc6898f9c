package com.norravia.homefeed.di;

import com.norravia.homefeed.HomeFeedNavDelegate;
import com.norravia.listing.homefeed.HomeFeedNavDelegateImpl;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;

/**
 * Stand-in, in the build only, for the HomeFeedNavDelegate binding of pl.velvolin.di.hilt.ListingModule,
 * which stays out while its other bindings' classes do not compile (DeliveryCategoriesHelper,
 * DeliveryFilterHelper, MapRoutingDelegateImpl). Same binding as its. Delete it when ListingModule
 * comes in: the delegate would then be bound twice.
 */
@Module
@InstallIn(SingletonComponent.class)
public abstract class HomeFeedNavDelegateModule {

  @Binds
  @Singleton
  abstract HomeFeedNavDelegate bindHomeFeedNavDelegate(HomeFeedNavDelegateImpl impl);
}
