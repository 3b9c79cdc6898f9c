/*
 * Fills OptOutFragment's tracker field. The stored provider is consulted once per injectMembers
 * call, and the result goes to the static injectTracker, which other callers can also use with a
 * Tracker they already hold.
 */
package com.norravia.loyaltyhub.impl.optout;

import com.norravia.common.util.Tracker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class OptOutFragment_MembersInjector implements MembersInjector<OptOutFragment> {
  private final Provider<Tracker> trackerProvider;

  public OptOutFragment_MembersInjector(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<OptOutFragment> create(Provider<Tracker> trackerProvider) {
    return new OptOutFragment_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(OptOutFragment instance) {
    // get is called here, not in the constructor, so each injection asks the provider anew.
    injectTracker(instance, trackerProvider.get());
  }

  @InjectedFieldSignature("com.norravia.loyaltyhub.impl.optout.OptOutFragment.tracker")
  public static void injectTracker(OptOutFragment instance, Tracker tracker) {
    // Requires the tracker field to be visible within this package.
    instance.tracker = tracker;
  }
}
