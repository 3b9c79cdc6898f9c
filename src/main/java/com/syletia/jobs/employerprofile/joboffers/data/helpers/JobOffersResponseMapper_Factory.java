/*
 * Supplies JobOffersResponseMapper instances through a dependency-free Factory; create() shares
 * one factory from InstanceHolder and get() delegates to newInstance().
 */
package com.syletia.jobs.employerprofile.joboffers.data.helpers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class JobOffersResponseMapper_Factory implements Factory<JobOffersResponseMapper> {
  @Override
  public JobOffersResponseMapper get() {
    // This factory keeps no mapper, so each call yields a separate object.
    return newInstance();
  }

  public static JobOffersResponseMapper_Factory create() {
    return InstanceHolder.instance();
  }

  public static JobOffersResponseMapper newInstance() {
    return new JobOffersResponseMapper();
  }

  public static final class InstanceHolder {
    /**
     * Initialized when InstanceHolder is first loaded, which the JVM does once and thread-safely.
     */
    private static final JobOffersResponseMapper_Factory INSTANCE = new JobOffersResponseMapper_Factory();

    private InstanceHolder() {}

    public static JobOffersResponseMapper_Factory instance() {
      return INSTANCE;
    }
  }
}
