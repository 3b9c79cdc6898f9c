/*
 * Sets the map picker fragment's tracker field. injectMembers asks the provider for a Tracker and
 * delegates to the static injectTracker, which writes the field directly. The static setter also
 * works on its own when a Tracker is already available.
 */
package com.norravia.delivery.pl.impl.ui.point.picker.map;

import com.norravia.common.util.Tracker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MapPickerFragment_MembersInjector implements MembersInjector<MapPickerFragment> {
  /**
   * Held as a provider so the Tracker is looked up at injection time, not when this injector is
   * created.
   */
  private final Provider<Tracker> trackerProvider;

  public MapPickerFragment_MembersInjector(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<MapPickerFragment> create(Provider<Tracker> trackerProvider) {
    return new MapPickerFragment_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(MapPickerFragment instance) {
    // One provider lookup per injected fragment.
    injectTracker(instance, trackerProvider.get());
  }

  @InjectedFieldSignature("com.norravia.delivery.pl.impl.ui.point.picker.map.MapPickerFragment.tracker")
  public static void injectTracker(MapPickerFragment instance, Tracker tracker) {
    // Plain assignment, so the tracker field must be at least package-visible.
    instance.tracker = tracker;
  }
}
