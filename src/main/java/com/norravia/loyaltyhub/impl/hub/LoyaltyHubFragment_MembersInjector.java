/*
 * Sets LoyaltyHubFragment's tracker field under Dagger's MembersInjector contract. The constructor
 * or create stores a Tracker provider, and each injectMembers call draws one Tracker from it and
 * passes it to the static setter.
 */
package com.norravia.loyaltyhub.impl.hub;

import com.norravia.common.util.Tracker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class LoyaltyHubFragment_MembersInjector implements MembersInjector<LoyaltyHubFragment> {
  private final Provider<Tracker> trackerProvider;

  public LoyaltyHubFragment_MembersInjector(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<LoyaltyHubFragment> create(Provider<Tracker> trackerProvider) {
    return new LoyaltyHubFragment_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(LoyaltyHubFragment instance) {
    // Provider.get runs on every call, so whether fragments share one Tracker depends on how
    // Tracker is bound.
    injectTracker(instance, trackerProvider.get());
  }

  @InjectedFieldSignature("com.norravia.loyaltyhub.impl.hub.LoyaltyHubFragment.tracker")
  public static void injectTracker(LoyaltyHubFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
