/*
 * Implements JobAdTrackingHelper.Factory by forwarding each create call to
 * JobAdTrackingHelper_Factory.get, which adds the Tracker and constructs the helper. The adapter
 * holds no state besides the delegate, so one instance can serve every caller.
 */
package com.syletia.jobs.ad.impl.tracking;

import com.norravia.common.data.openapi.JobsAdTrackingParams;
import com.syletia.jobs.ad.model.JobAd;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

@DaggerGenerated
public final class JobAdTrackingHelper_Factory_Impl implements JobAdTrackingHelper.Factory {
  private final JobAdTrackingHelper_Factory delegateFactory;

  public JobAdTrackingHelper_Factory_Impl(JobAdTrackingHelper_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public JobAdTrackingHelper create(JobAd jobAd, int adPos, boolean trackView,
      JobsAdTrackingParams trackingParams) {
    // The interface's trackingParams argument lands in the delegate's extraParams position, so the
    // argument order here must match get's signature.
    return delegateFactory.get(jobAd, adPos, trackView, trackingParams);
  }

  public static Provider<JobAdTrackingHelper.Factory> createFactoryProvider(
      JobAdTrackingHelper_Factory delegateFactory) {
    return InstanceFactory.create(new JobAdTrackingHelper_Factory_Impl(delegateFactory));
  }

  public static javax.inject.Provider<JobAdTrackingHelper.Factory> create(
      JobAdTrackingHelper_Factory delegateFactory) {
    return InstanceFactory.create(new JobAdTrackingHelper_Factory_Impl(delegateFactory));
  }
}
