/*
 * Builds AdPageTracker objects from a clock held behind a Provider plus a TrackEvent that the
 * caller passes on each call. get fetches the clock and forwards both values to newInstance, which
 * calls the constructor.
 */
package com.norravia.delivery.checkout.adpage.tracking;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdPageTracker_Factory {
  private final Provider<GetCurrentTimeMillis> getCurrentTimeMillisProvider;

  public AdPageTracker_Factory(Provider<GetCurrentTimeMillis> getCurrentTimeMillisProvider) {
    this.getCurrentTimeMillisProvider = getCurrentTimeMillisProvider;
  }

  /**
   * Asks the provider on every call. Whether each tracker gets the same clock object depends on
   * how that provider is scoped.
   */
  public AdPageTracker get(TrackEvent trackEvent) {
    return newInstance(getCurrentTimeMillisProvider.get(), trackEvent);
  }

  public static AdPageTracker_Factory create(
      Provider<GetCurrentTimeMillis> getCurrentTimeMillisProvider) {
    return new AdPageTracker_Factory(getCurrentTimeMillisProvider);
  }

  public static AdPageTracker newInstance(GetCurrentTimeMillis getCurrentTimeMillis,
      TrackEvent trackEvent) {
    return new AdPageTracker(getCurrentTimeMillis, trackEvent);
  }
}
