/*
 * Forwards RecentAdsTileView.Factory.create(ad) to RecentAdsTileView_Factory.get(ad), so callers
 * depend on the interface rather than on the factory's constructor.
 */
package com.norravia.listing.tile;

import com.norravia.listing.AdInterface;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class RecentAdsTileView_Factory_Impl implements RecentAdsTileView.Factory {
  private final RecentAdsTileView_Factory delegateFactory;

  public RecentAdsTileView_Factory_Impl(RecentAdsTileView_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public RecentAdsTileView create(AdInterface ad) {
    return delegateFactory.get(ad);
  }

  /**
   * Through InstanceFactory, the returned provider always yields the one adapter created here.
   */
  public static Provider<RecentAdsTileView.Factory> create(
      RecentAdsTileView_Factory delegateFactory) {
    return InstanceFactory.create(new RecentAdsTileView_Factory_Impl(delegateFactory));
  }
}
