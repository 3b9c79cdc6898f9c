/*
 * Sets IntroActivity's tracker field. injectMembers takes one DataCollectionTracker from the
 * provider on each call and passes it to the static injectTracker, which component code can also
 * call directly with a value it already has.
 */
package com.norravia.useraccounts.ui;

import com.norravia.useraccounts.DataCollectionTracker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class IntroActivity_MembersInjector implements MembersInjector<IntroActivity> {
  private final Provider<DataCollectionTracker> trackerProvider;

  public IntroActivity_MembersInjector(Provider<DataCollectionTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<IntroActivity> create(
      Provider<DataCollectionTracker> trackerProvider) {
    return new IntroActivity_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(IntroActivity instance) {
    injectTracker(instance, trackerProvider.get());
  }

  /**
   * Assigns the field directly, so tracker must be non-private and visible in this package.
   */
  @InjectedFieldSignature("com.norravia.useraccounts.ui.IntroActivity.tracker")
  public static void injectTracker(IntroActivity instance, DataCollectionTracker tracker) {
    instance.tracker = tracker;
  }
}
