package com.norravia.sellerreputation.badges;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/**
 * Stand-in, in the build only, for the badges half of com.norravia.sellerreputation.di.SellerReputationModule,
 * which stays out while the other classes it binds (the rating helpers and dashboard, the feedback screens, the
 * help-url store, the sunset phase, the ratings composables) do not compile. It binds BadgesController as that
 * module does. Delete it when the module comes in: BadgesController would then be bound twice.
 */
@Module
@InstallIn(SingletonComponent.class)
public abstract class BadgesEngineModule {

  @Binds
  abstract BadgesController bindBadgesController(BadgesControllerImpl impl);
}
