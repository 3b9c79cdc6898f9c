/*
 * Adapts ApplySuccessPageTrackerHelper.Factory to a delegate factory. create(ad) passes the job ad
 * straight to the delegate's get, so the delegate decides how the helper is built and which other
 * dependencies it receives.
 */
package com.syletia.jobs.ad.impl.tracking;

import com.syletia.jobs.ad.model.JobAd;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

@DaggerGenerated
public final class ApplySuccessPageTrackerHelper_Factory_Impl implements ApplySuccessPageTrackerHelper.Factory {
  private final ApplySuccessPageTrackerHelper_Factory delegateFactory;

  public ApplySuccessPageTrackerHelper_Factory_Impl(ApplySuccessPageTrackerHelper_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ApplySuccessPageTrackerHelper create(JobAd ad) {
    return delegateFactory.get(ad);
  }

  /**
   * Both static methods wrap one new adapter in InstanceFactory, whose provider returns that same
   * adapter on every call. They differ only in which Provider type they return.
   */
  public static Provider<ApplySuccessPageTrackerHelper.Factory> createFactoryProvider(
      ApplySuccessPageTrackerHelper_Factory delegateFactory) {
    return InstanceFactory.create(new ApplySuccessPageTrackerHelper_Factory_Impl(delegateFactory));
  }

  public static javax.inject.Provider<ApplySuccessPageTrackerHelper.Factory> create(
      ApplySuccessPageTrackerHelper_Factory delegateFactory) {
    return InstanceFactory.create(new ApplySuccessPageTrackerHelper_Factory_Impl(delegateFactory));
  }
}
