/*
 * Dagger members injector that fills the tracker field of a ServicePointDetailDialog:
 * injectMembers asks the Tracker provider for an instance on every call and hands it to the static
 * injectTracker, which assigns the field directly.
 */
package com.norravia.delivery.pointpicker.ui.detail;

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
    // A new get() happens per injection, so whether two dialogs share a Tracker depends on how the
    // provider is scoped.
    injectTracker(instance, trackerProvider.get());
  }

  @InjectedFieldSignature("com.norravia.delivery.pointpicker.ui.detail.ServicePointDetailDialog.tracker")
  public static void injectTracker(ServicePointDetailDialog instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
