/*
 * Adapts SeekerBookingTrackerHelper_Factory to the SeekerBookingTrackerHelper.Factory interface,
 * so code that holds only the interface can build helpers. Each create call forwards its Ad and
 * source unchanged to the delegate's get.
 */
package com.syletia.services.impl.tracking;

import com.norravia.common.data.openapi.Ad;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class SeekerBookingTrackerHelper_Factory_Impl implements SeekerBookingTrackerHelper.Factory {
  private final SeekerBookingTrackerHelper_Factory delegateFactory;

  public SeekerBookingTrackerHelper_Factory_Impl(SeekerBookingTrackerHelper_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SeekerBookingTrackerHelper create(Ad ad, String source) {
    return delegateFactory.get(ad, source);
  }

  public static Provider<SeekerBookingTrackerHelper.Factory> create(
      SeekerBookingTrackerHelper_Factory delegateFactory) {
    // Wraps a single adapter in a provider that returns that same instance on every get.
    return InstanceFactory.create(new SeekerBookingTrackerHelper_Factory_Impl(delegateFactory));
  }
}
