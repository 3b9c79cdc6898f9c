/*
 * Supplies TrackingHelper instances for dependency injection by taking a Tracker from its provider
 * and passing it to the TrackingHelper constructor.
 */
package com.norravia.loyaltyhub.impl;

import com.norravia.common.util.Tracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class TrackingHelper_Factory implements Factory<TrackingHelper> {
  private final Provider<Tracker> trackerProvider;

  public TrackingHelper_Factory(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public TrackingHelper get() {
    // Each call asks the provider for a Tracker again and builds a new TrackingHelper; this class
    // caches nothing, so any single-instance behaviour has to come from whatever wraps it.
    return newInstance(trackerProvider.get());
  }

  public static TrackingHelper_Factory create(Provider<Tracker> trackerProvider) {
    return new TrackingHelper_Factory(trackerProvider);
  }

  public static TrackingHelper newInstance(Tracker tracker) {
    return new TrackingHelper(tracker);
  }
}
