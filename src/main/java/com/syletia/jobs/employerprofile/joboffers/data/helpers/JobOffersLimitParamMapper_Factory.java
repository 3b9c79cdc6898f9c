/*
 * Hands JobOffersLimitParamMapper objects to Dagger; the mapper needs no dependencies, so the
 * factory has no fields and create() can return one shared instance from InstanceHolder.
 */
package com.syletia.jobs.employerprofile.joboffers.data.helpers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class JobOffersLimitParamMapper_Factory implements Factory<JobOffersLimitParamMapper> {
  @Override
  public JobOffersLimitParamMapper get() {
    // Returns a new mapper on each call rather than a cached one.
    return newInstance();
  }

  public static JobOffersLimitParamMapper_Factory create() {
    return InstanceHolder.instance();
  }

  public static JobOffersLimitParamMapper newInstance() {
    return new JobOffersLimitParamMapper();
  }

  public static final class InstanceHolder {
    private static final JobOffersLimitParamMapper_Factory INSTANCE = new JobOffersLimitParamMapper_Factory();

    /**
     * Private so that only the static INSTANCE exists.
     */
    private InstanceHolder() {}

    public static JobOffersLimitParamMapper_Factory instance() {
      return INSTANCE;
    }
  }
}
