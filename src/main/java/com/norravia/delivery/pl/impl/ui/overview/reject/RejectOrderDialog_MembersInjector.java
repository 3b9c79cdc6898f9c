/*
 * Sets the tracker field of a RejectOrderDialog. injectMembers takes one Tracker from the held
 * provider on each call and hands it to the static injectTracker. Callers that already have a
 * Tracker can also call injectTracker directly.
 */
package com.norravia.delivery.pl.impl.ui.overview.reject;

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
    "TODO_REMOVE_ME"
})
public final class RejectOrderDialog_MembersInjector implements MembersInjector<RejectOrderDialog> {
  private final Provider<Tracker> trackerProvider;

  public RejectOrderDialog_MembersInjector(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<RejectOrderDialog> create(Provider<Tracker> trackerProvider) {
    return new RejectOrderDialog_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(RejectOrderDialog instance) {
    // Calls get() once per injection, so whether dialogs share a Tracker depends on the provider's
    // binding, not on this class.
    injectTracker(instance, trackerProvider.get());
  }

  @InjectedFieldSignature("com.norravia.delivery.pl.impl.ui.overview.reject.RejectOrderDialog.tracker")
  public static void injectTracker(RejectOrderDialog instance, Tracker tracker) {
    // Writes straight into the dialog's field with no null check, so that field must be visible
    // from this package.
    instance.tracker = tracker;
  }
}
