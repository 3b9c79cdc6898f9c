/*
 * Supplies TrackPageFactory by handing a Tracker to PointPickerModule's companion method.
 * Construction stores only the tracker provider, get reads it each time, and the static method
 * makes the call with Dagger's null check.
 */
package com.norravia.delivery.rebuild;

import com.norravia.common.util.Tracker;
import com.norravia.delivery.rebuild.geolocation.tracking.TrackPageFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PointPickerModule_Companion_TrackPageFactoryFactory implements Factory<TrackPageFactory> {
  private final Provider<Tracker> trackerProvider;

  public PointPickerModule_Companion_TrackPageFactoryFactory(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public TrackPageFactory get() {
    return trackPageFactory(trackerProvider.get());
  }

  public static PointPickerModule_Companion_TrackPageFactoryFactory create(
      Provider<Tracker> trackerProvider) {
    return new PointPickerModule_Companion_TrackPageFactoryFactory(trackerProvider);
  }

  /**
   * Usable without a factory instance when a Tracker is already at hand; a null returned by the
   * companion throws a NullPointerException here.
   */
  public static TrackPageFactory trackPageFactory(Tracker tracker) {
    return Preconditions.checkNotNullFromProvides(PointPickerModule.Companion.trackPageFactory(tracker));
  }
}
