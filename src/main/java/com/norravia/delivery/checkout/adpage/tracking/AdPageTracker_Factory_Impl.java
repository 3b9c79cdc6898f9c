/*
 * Adapts AdPageTracker_Factory to the AdPageTracker.Factory interface, so callers supply only the
 * TrackEvent and the delegate adds the clock. Both static methods wrap a new adapter in an
 * InstanceFactory, whose Provider returns that one adapter on every get.
 */
package com.norravia.delivery.checkout.adpage.tracking;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

@DaggerGenerated
public final class AdPageTracker_Factory_Impl implements AdPageTracker.Factory {
  private final AdPageTracker_Factory delegateFactory;

  public AdPageTracker_Factory_Impl(AdPageTracker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AdPageTracker create(TrackEvent trackEvent) {
    return delegateFactory.get(trackEvent);
  }

  /**
   * Gives the same result as createFactoryProvider, but typed as javax.inject.Provider for callers
   * that expect that interface.
   */
  public static javax.inject.Provider<AdPageTracker.Factory> create(AdPageTracker_Factory delegateFactory) {
    return InstanceFactory.create(new AdPageTracker_Factory_Impl(delegateFactory));
  }

  public static Provider<AdPageTracker.Factory> createFactoryProvider(
      AdPageTracker_Factory delegateFactory) {
    return InstanceFactory.create(new AdPageTracker_Factory_Impl(delegateFactory));
  }
}
