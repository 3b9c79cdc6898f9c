/*
 * Fills the tracker field of a ReturnsOverviewFragment: injectMembers asks the stored provider for
 * one Tracker and hands it to the static injectTracker, which writes the field directly.
 */
package com.norravia.delivery.returns.ui.overview;

import com.norravia.common.util.Tracker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ReturnsOverviewFragment_MembersInjector implements MembersInjector<ReturnsOverviewFragment> {
  private final Provider<Tracker> trackerProvider;

  public ReturnsOverviewFragment_MembersInjector(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<ReturnsOverviewFragment> create(
      Provider<Tracker> trackerProvider) {
    return new ReturnsOverviewFragment_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(ReturnsOverviewFragment instance) {
    // A Tracker is requested from the provider on every injection, so whether fragments share one
    // instance depends on how the provider is scoped.
    injectTracker(instance, trackerProvider.get());
  }

  @InjectedFieldSignature("com.norravia.delivery.returns.ui.overview.ReturnsOverviewFragment.tracker")
  public static void injectTracker(ReturnsOverviewFragment instance, Tracker tracker) {
    // Plain field assignment, so the tracker field must be non-private and reachable from this
    // package.
    instance.tracker = tracker;
  }
}
