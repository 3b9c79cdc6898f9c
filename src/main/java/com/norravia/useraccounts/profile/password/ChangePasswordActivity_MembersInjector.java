/*
 * Sets the tracker field of an existing ChangePasswordActivity from a Tracker provider.
 * injectMembers fetches a tracker on every call and delegates to the static injectTracker, which
 * writes the field directly. That direct write needs the tracker field to be non-private.
 */
package com.norravia.useraccounts.profile.password;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ChangePasswordActivity_MembersInjector implements MembersInjector<ChangePasswordActivity> {
  private final Provider<Tracker> trackerProvider;

  public ChangePasswordActivity_MembersInjector(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<ChangePasswordActivity> create(
      Provider<Tracker> trackerProvider) {
    return new ChangePasswordActivity_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(ChangePasswordActivity instance) {
    // A separate get per injection means each activity receives whatever instance the provider's
    // scope yields.
    injectTracker(instance, trackerProvider.get());
  }

  // The annotation records the fully qualified field this method assigns.
  @InjectedFieldSignature("com.norravia.useraccounts.profile.password.ChangePasswordActivity.tracker")
  public static void injectTracker(ChangePasswordActivity instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
