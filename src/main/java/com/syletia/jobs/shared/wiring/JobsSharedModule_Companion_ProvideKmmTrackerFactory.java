/*
 * Gets the app's Tracker from its provider and passes it to
 * JobsSharedModule.Companion.provideKmmTracker for the shared code's KmmTracker. The class keeps
 * no instance, so the singleton scope in its metadata is kept by the component holding the
 * factory.
 */
package com.syletia.jobs.shared.wiring;

import com.norravia.common.util.Tracker;
import com.syletia.jobs.shared.tracker.KmmTracker;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class JobsSharedModule_Companion_ProvideKmmTrackerFactory implements Factory<KmmTracker> {
  private final Provider<Tracker> trackerProvider;

  public JobsSharedModule_Companion_ProvideKmmTrackerFactory(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public KmmTracker get() {
    return provideKmmTracker(trackerProvider.get());
  }

  public static JobsSharedModule_Companion_ProvideKmmTrackerFactory create(Provider<Tracker> trackerProvider) {
    return new JobsSharedModule_Companion_ProvideKmmTrackerFactory(trackerProvider);
  }

  // Rejects a null result, so callers get a tracker or an exception.
  public static KmmTracker provideKmmTracker(Tracker tracker) {
    return Preconditions.checkNotNullFromProvides(JobsSharedModule.Companion.provideKmmTracker(tracker));
  }
}
