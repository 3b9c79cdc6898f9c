/*
 * Supplies WelcomeFragment's tracker. create and the constructor only keep the Tracker provider,
 * and injectMembers asks it for a Tracker and writes that into the fragment through injectTracker.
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
public final class WelcomeFragment_MembersInjector implements MembersInjector<WelcomeFragment> {
  private final Provider<Tracker> trackerProvider;

  public WelcomeFragment_MembersInjector(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<WelcomeFragment> create(Provider<Tracker> trackerProvider) {
    return new WelcomeFragment_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(WelcomeFragment instance) {
    // A fresh get on each injection; any scoping of Tracker decides whether instances repeat
    // across fragments.
    injectTracker(instance, trackerProvider.get());
  }

  @InjectedFieldSignature("com.norravia.loyaltyhub.impl.optin.WelcomeFragment.tracker")
  public static void injectTracker(WelcomeFragment instance, Tracker tracker) {
    // Direct field write, so tracker must not be private; nothing is checked before assigning.
    instance.tracker = tracker;
  }
}
