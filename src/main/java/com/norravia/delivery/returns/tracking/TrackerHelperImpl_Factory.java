/*
 * Builds TrackerHelperImpl by resolving one Tracker from its Provider and passing it to the
 * constructor. get resolves the provider and constructs on every call, so each call yields a new
 * TrackerHelperImpl. newInstance does the construction for callers that already hold a Tracker.
 */
package com.norravia.delivery.returns.tracking;

import com.norravia.common.util.Tracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TrackerHelperImpl_Factory implements Factory<TrackerHelperImpl> {
  private final Provider<Tracker> trackerProvider;

  public TrackerHelperImpl_Factory(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public TrackerHelperImpl get() {
    return newInstance(trackerProvider.get());
  }

  // Wraps the provider without resolving it, so no Tracker is fetched until get runs.
  public static TrackerHelperImpl_Factory create(Provider<Tracker> trackerProvider) {
    return new TrackerHelperImpl_Factory(trackerProvider);
  }

  public static TrackerHelperImpl newInstance(Tracker tracker) {
    return new TrackerHelperImpl(tracker);
  }
}
