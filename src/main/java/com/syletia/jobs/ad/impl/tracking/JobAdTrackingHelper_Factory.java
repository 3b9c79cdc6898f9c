/*
 * Builds JobAdTrackingHelper objects from a Tracker taken from the injected provider plus values
 * the caller passes at creation time. It implements no provider interface, because get needs the
 * job ad, the position, the view-tracking flag and the extra params as arguments.
 * JobAdTrackingHelper_Factory_Impl forwards its create calls here.
 */
package com.syletia.jobs.ad.impl.tracking;

import com.norravia.common.data.openapi.JobsAdTrackingParams;
import com.norravia.common.util.Tracker;
import com.syletia.jobs.ad.model.JobAd;

import dagger.internal.DaggerGenerated;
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
    "KotlinInternalInJava",
    "cast"
})
public final class JobAdTrackingHelper_Factory {
  private final Provider<Tracker> trackerProvider;

  public JobAdTrackingHelper_Factory(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  // trackerProvider.get() runs on every call, so each helper receives whatever Tracker the
  // provider yields at that moment.
  public JobAdTrackingHelper get(JobAd jobAd, int adPos, boolean trackView,
      JobsAdTrackingParams extraParams) {
    return newInstance(trackerProvider.get(), jobAd, adPos, trackView, extraParams);
  }

  public static JobAdTrackingHelper_Factory create(Provider<Tracker> trackerProvider) {
    return new JobAdTrackingHelper_Factory(trackerProvider);
  }

  public static JobAdTrackingHelper newInstance(Tracker tracker, JobAd jobAd, int adPos,
      boolean trackView, JobsAdTrackingParams extraParams) {
    return new JobAdTrackingHelper(tracker, jobAd, adPos, trackView, extraParams);
  }
}
