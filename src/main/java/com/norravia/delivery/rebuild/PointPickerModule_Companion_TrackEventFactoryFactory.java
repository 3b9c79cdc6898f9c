/*
 * Supplies TrackEventFactory by handing the Tracker to PointPickerModule's companion method of the
 * same name. The factory keeps a tracker provider and reads it on every get. It passes the result
 * to trackEventFactory, where a null return is turned into a NullPointerException.
 */
package com.norravia.delivery.rebuild;

import com.norravia.common.util.Tracker;
import com.norravia.delivery.rebuild.geolocation.tracking.TrackEventFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PointPickerModule_Companion_TrackEventFactoryFactory implements Factory<TrackEventFactory> {
  /**
   * This Tracker type is the same one injected into the list and map fragments and the detail view
   * model.
   */
  private final Provider<Tracker> trackerProvider;

  public PointPickerModule_Companion_TrackEventFactoryFactory(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public TrackEventFactory get() {
    return trackEventFactory(trackerProvider.get());
  }

  public static PointPickerModule_Companion_TrackEventFactoryFactory create(
      Provider<Tracker> trackerProvider) {
    return new PointPickerModule_Companion_TrackEventFactoryFactory(trackerProvider);
  }

  public static TrackEventFactory trackEventFactory(Tracker tracker) {
    return Preconditions.checkNotNullFromProvides(PointPickerModule.Companion.trackEventFactory(tracker));
  }
}
