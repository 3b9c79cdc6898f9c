/*
 * Fills the tracker field of a ReturnsServicePointsListFragment: injectMembers pulls a Tracker
 * from the stored provider and passes it to the static injectTracker, which writes the field
 * directly.
 */
package com.norravia.delivery.returns.point.picker.list;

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
public final class ReturnsServicePointsListFragment_MembersInjector implements MembersInjector<ReturnsServicePointsListFragment> {
  private final Provider<Tracker> trackerProvider;

  public ReturnsServicePointsListFragment_MembersInjector(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<ReturnsServicePointsListFragment> create(
      Provider<Tracker> trackerProvider) {
    return new ReturnsServicePointsListFragment_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(ReturnsServicePointsListFragment instance) {
    // The provider is asked again on each call, so injecting the same fragment twice replaces its
    // tracker with whatever the provider returns at that moment.
    injectTracker(instance, trackerProvider.get());
  }

  @InjectedFieldSignature("com.norravia.delivery.returns.point.picker.list.ReturnsServicePointsListFragment.tracker")
  public static void injectTracker(ReturnsServicePointsListFragment instance, Tracker tracker) {
    // A direct field write, so the fragment's tracker field must be visible to this package and
    // cannot be final.
    instance.tracker = tracker;
  }
}
