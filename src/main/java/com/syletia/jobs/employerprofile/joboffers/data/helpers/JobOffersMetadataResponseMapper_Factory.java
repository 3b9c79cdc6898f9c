/*
 * Provides JobOffersMetadataResponseMapper instances for Dagger with no inputs: get() and
 * newInstance() both construct a fresh mapper, while create() returns the one factory stored in
 * InstanceHolder.
 */
package com.syletia.jobs.employerprofile.joboffers.data.helpers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class JobOffersMetadataResponseMapper_Factory implements Factory<JobOffersMetadataResponseMapper> {
  @Override
  public JobOffersMetadataResponseMapper get() {
    return newInstance();
  }

  public static JobOffersMetadataResponseMapper_Factory create() {
    return InstanceHolder.instance();
  }

  public static JobOffersMetadataResponseMapper newInstance() {
    // Static, so a mapper can be built without any factory.
    return new JobOffersMetadataResponseMapper();
  }

  public static final class InstanceHolder {
    /**
     * The holder class defers building this factory until create() or instance() is first called.
     */
    private static final JobOffersMetadataResponseMapper_Factory INSTANCE = new JobOffersMetadataResponseMapper_Factory();

    private InstanceHolder() {}

    public static JobOffersMetadataResponseMapper_Factory instance() {
      return INSTANCE;
    }
  }
}
