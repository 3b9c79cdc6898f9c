/*
 * Sets the tracker field on the service points list fragment. injectMembers resolves the Tracker
 * provider and passes the result to the static injectTracker, which assigns the field directly.
 * Callers that already hold a Tracker can use injectTracker without building this injector.
 */
package com.norravia.delivery.pl.impl.ui.point.picker.list;

import com.norravia.common.util.Tracker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ServicePointsListFragment_MembersInjector implements MembersInjector<ServicePointsListFragment> {
  /**
   * Resolved on each injectMembers call rather than once at construction.
   */
  private final Provider<Tracker> trackerProvider;

  public ServicePointsListFragment_MembersInjector(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<ServicePointsListFragment> create(
      Provider<Tracker> trackerProvider) {
    // create() only wraps the provider; no Tracker is requested until injection.
    return new ServicePointsListFragment_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(ServicePointsListFragment instance) {
    injectTracker(instance, trackerProvider.get());
  }

  @InjectedFieldSignature("com.norravia.delivery.pl.impl.ui.point.picker.list.ServicePointsListFragment.tracker")
  public static void injectTracker(ServicePointsListFragment instance, Tracker tracker) {
    // Direct assignment, so the tracker field needs at least package visibility.
    instance.tracker = tracker;
  }
}
