/*
 * Supplies EmployerJobOffersParamsMapper instances for dependency injection. The mapper takes no
 * dependencies, so create returns one stateless factory shared through InstanceHolder, while get
 * and newInstance each build a fresh mapper.
 */
package com.syletia.jobs.employerprofile.joboffers.ui.helpers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EmployerJobOffersParamsMapper_Factory implements Factory<EmployerJobOffersParamsMapper> {
  @Override
  public EmployerJobOffersParamsMapper get() {
    // Each call builds a new mapper, and the factory does not cache it.
    return newInstance();
  }

  public static EmployerJobOffersParamsMapper_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static EmployerJobOffersParamsMapper newInstance() {
    return new EmployerJobOffersParamsMapper();
  }

  public static final class InstanceHolder {
    private static final EmployerJobOffersParamsMapper_Factory INSTANCE = new EmployerJobOffersParamsMapper_Factory();

    private InstanceHolder() {}

    public static EmployerJobOffersParamsMapper_Factory getInstance() {
      return INSTANCE;
    }
  }
}
