/*
 * Injects OptInFragment's tracker. The instance keeps a Tracker provider and resolves it once per
 * injectMembers call, while the static injectTracker only assigns the field.
 */
package com.norravia.loyaltyhub.impl.optin;

import com.norravia.common.util.Tracker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class OptInFragment_MembersInjector implements MembersInjector<OptInFragment> {
  /**
   * Held rather than resolved up front, so no Tracker is obtained until a fragment is injected.
   */
  private final Provider<Tracker> trackerProvider;

  public OptInFragment_MembersInjector(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<OptInFragment> create(Provider<Tracker> trackerProvider) {
    return new OptInFragment_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(OptInFragment instance) {
    injectTracker(instance, trackerProvider.get());
  }

  @InjectedFieldSignature("com.norravia.loyaltyhub.impl.optin.OptInFragment.tracker")
  public static void injectTracker(OptInFragment instance, Tracker tracker) {
    // The field is written directly, so it must be reachable from this package and cannot be
    // private; the argument is stored as given.
    instance.tracker = tracker;
  }
}
