/*
 * Builds SeekerBookingTrackerHelper objects from two kinds of input: a Tracker taken from the
 * stored provider, and an Ad and a source string that the caller passes on each request.
 */
package com.syletia.services.impl.tracking;

import com.norravia.common.data.openapi.Ad;
import com.norravia.common.util.Tracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SeekerBookingTrackerHelper_Factory {
  private final Provider<Tracker> baseTrackerProvider;

  public SeekerBookingTrackerHelper_Factory(Provider<Tracker> baseTrackerProvider) {
    this.baseTrackerProvider = baseTrackerProvider;
  }

  public SeekerBookingTrackerHelper get(Ad ad, String source) {
    // The Tracker is fetched from the provider on every call. Whether several helpers share one
    // Tracker therefore depends on how that provider is bound.
    return newInstance(baseTrackerProvider.get(), ad, source);
  }

  public static SeekerBookingTrackerHelper_Factory create(Provider<Tracker> baseTrackerProvider) {
    return new SeekerBookingTrackerHelper_Factory(baseTrackerProvider);
  }

  public static SeekerBookingTrackerHelper newInstance(Tracker baseTracker, Ad ad,
      String source) {
    return new SeekerBookingTrackerHelper(baseTracker, ad, source);
  }
}
