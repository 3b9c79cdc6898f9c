/*
 * Sets the tracker field on a PointPickerTextSearchActivity. injectMembers asks the provider for a
 * Tracker on each call and hands it to the static injectTracker, which callers can also use
 * directly with a Tracker they already hold.
 */
package com.norravia.delivery.rebuild.text;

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
public final class PointPickerTextSearchActivity_MembersInjector implements MembersInjector<PointPickerTextSearchActivity> {
  private final Provider<Tracker> trackerProvider;

  public PointPickerTextSearchActivity_MembersInjector(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<PointPickerTextSearchActivity> create(
      Provider<Tracker> trackerProvider) {
    return new PointPickerTextSearchActivity_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(PointPickerTextSearchActivity instance) {
    // Each injection calls get() again. Whether the same Tracker comes back each time depends on
    // the provider's scope.
    injectTracker(instance, trackerProvider.get());
  }

  @InjectedFieldSignature("com.norravia.delivery.rebuild.text.PointPickerTextSearchActivity.tracker")
  public static void injectTracker(PointPickerTextSearchActivity instance, Tracker tracker) {
    // The field is assigned directly, so tracker must stay visible to this package; making it
    // private would break this assignment.
    instance.tracker = tracker;
  }
}
