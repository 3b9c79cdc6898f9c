/*
 * Injects the tracker field of ServicePointsListFragment, taking one value from its provider each
 * time injectMembers runs and assigning it directly to the field.
 */
package com.norravia.delivery.pointpicker.ui.list;

import com.norravia.common.util.Tracker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ServicePointsListFragment_MembersInjector implements MembersInjector<ServicePointsListFragment> {
  private final Provider<Tracker> trackerProvider;

  public ServicePointsListFragment_MembersInjector(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<ServicePointsListFragment> create(
      Provider<Tracker> trackerProvider) {
    return new ServicePointsListFragment_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(ServicePointsListFragment instance) {
    injectTracker(instance, trackerProvider.get());
  }

  /**
   * The signature string names the field this method writes. The direct assignment needs the
   * tracker field to stay non-private, so renaming or hiding it breaks injection.
   */
  @InjectedFieldSignature("com.norravia.delivery.pointpicker.ui.list.ServicePointsListFragment.tracker")
  public static void injectTracker(ServicePointsListFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
