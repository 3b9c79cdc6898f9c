/*
 * Supplies TrackEventWithTouchPointFactory from PointPickerModule's companion, passing it a
 * Tracker obtained from the stored provider on each get. The static method is shared by get and
 * direct callers, and it rejects a null result with a NullPointerException.
 */
package com.norravia.delivery.rebuild;

import com.norravia.common.util.Tracker;
import com.norravia.delivery.rebuild.geolocation.tracking.TrackEventWithTouchPointFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PointPickerModule_Companion_TrackEventWithTouchPointFactoryFactory implements Factory<TrackEventWithTouchPointFactory> {
  /**
   * Read on every get call, so no Tracker is captured when the factory is built; a provider that
   * yields a new tracker per call gives each product its own.
   */
  private final Provider<Tracker> trackerProvider;

  public PointPickerModule_Companion_TrackEventWithTouchPointFactoryFactory(
      Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public TrackEventWithTouchPointFactory get() {
    return trackEventWithTouchPointFactory(trackerProvider.get());
  }

  public static PointPickerModule_Companion_TrackEventWithTouchPointFactoryFactory create(
      Provider<Tracker> trackerProvider) {
    return new PointPickerModule_Companion_TrackEventWithTouchPointFactoryFactory(trackerProvider);
  }

  public static TrackEventWithTouchPointFactory trackEventWithTouchPointFactory(Tracker tracker) {
    return Preconditions.checkNotNullFromProvides(PointPickerModule.Companion.trackEventWithTouchPointFactory(tracker));
  }
}
