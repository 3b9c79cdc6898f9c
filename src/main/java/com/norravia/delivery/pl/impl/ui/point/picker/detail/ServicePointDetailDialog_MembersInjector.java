/*
 * Sets the service point detail dialog's tracker field. injectMembers takes a Tracker from the
 * held provider and hands it to the static injectTracker, which writes the field directly. The
 * static setter can also be called on its own when a Tracker is already at hand, without going
 * through a provider.
 */
package com.norravia.delivery.pl.impl.ui.point.picker.detail;

import com.norravia.common.util.Tracker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ServicePointDetailDialog_MembersInjector implements MembersInjector<ServicePointDetailDialog> {
  private final Provider<Tracker> trackerProvider;

  public ServicePointDetailDialog_MembersInjector(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<ServicePointDetailDialog> create(Provider<Tracker> trackerProvider) {
    return new ServicePointDetailDialog_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(ServicePointDetailDialog instance) {
    // The provider is asked again on each injection, so whether dialogs share one Tracker depends
    // on how that provider is scoped.
    injectTracker(instance, trackerProvider.get());
  }

  @InjectedFieldSignature("com.norravia.delivery.pl.impl.ui.point.picker.detail.ServicePointDetailDialog.tracker")
  public static void injectTracker(ServicePointDetailDialog instance, Tracker tracker) {
    // Plain field assignment, so the tracker field must be at least package-visible.
    instance.tracker = tracker;
  }
}
