/*
 * Fills the tracker field of a ReturnsMapPickerFragment: injectMembers gets a Tracker from the
 * stored provider and hands it to injectTracker, the static setter that can also be called on its
 * own with a ready Tracker.
 */
package com.norravia.delivery.returns.point.picker.map;

import com.norravia.common.util.Tracker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReturnsMapPickerFragment_MembersInjector implements MembersInjector<ReturnsMapPickerFragment> {
  private final Provider<Tracker> trackerProvider;

  public ReturnsMapPickerFragment_MembersInjector(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<ReturnsMapPickerFragment> create(Provider<Tracker> trackerProvider) {
    return new ReturnsMapPickerFragment_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(ReturnsMapPickerFragment instance) {
    injectTracker(instance, trackerProvider.get());
  }

  @InjectedFieldSignature("com.norravia.delivery.returns.point.picker.map.ReturnsMapPickerFragment.tracker")
  public static void injectTracker(ReturnsMapPickerFragment instance, Tracker tracker) {
    // A plain assignment with no null check, so a null Tracker passed here leaves the field null.
    instance.tracker = tracker;
  }
}
