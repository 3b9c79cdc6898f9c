/*
 * Adapts ObservedAdsTileView_Factory to the ObservedAdsTileView.Factory interface by forwarding
 * create(ad) to the delegate's get(ad).
 */
package com.norravia.listing.tile;

import com.norravia.listing.AdInterface;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class ObservedAdsTileView_Factory_Impl implements ObservedAdsTileView.Factory {
  private final ObservedAdsTileView_Factory delegateFactory;

  public ObservedAdsTileView_Factory_Impl(ObservedAdsTileView_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ObservedAdsTileView create(AdInterface ad) {
    return delegateFactory.get(ad);
  }

  /**
   * Wraps a single adapter in InstanceFactory, so the returned provider hands out that same
   * adapter every time it is asked.
   */
  public static Provider<ObservedAdsTileView.Factory> create(
      ObservedAdsTileView_Factory delegateFactory) {
    return InstanceFactory.create(new ObservedAdsTileView_Factory_Impl(delegateFactory));
  }
}
