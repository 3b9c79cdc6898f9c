/*
 * Supplies EmployerProfileDetailsMapper instances for dependency injection. The mapper takes no
 * dependencies, so create returns one stateless factory shared through InstanceHolder, while get
 * and newInstance each build a fresh mapper.
 */
package com.syletia.jobs.employerprofile.publicprofile.data.helpers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EmployerProfileDetailsMapper_Factory implements Factory<EmployerProfileDetailsMapper> {
  @Override
  public EmployerProfileDetailsMapper get() {
    // Each call builds a new mapper, and the factory does not cache it.
    return newInstance();
  }

  public static EmployerProfileDetailsMapper_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static EmployerProfileDetailsMapper newInstance() {
    return new EmployerProfileDetailsMapper();
  }

  public static final class InstanceHolder {
    private static final EmployerProfileDetailsMapper_Factory INSTANCE = new EmployerProfileDetailsMapper_Factory();

    private InstanceHolder() {}

    public static EmployerProfileDetailsMapper_Factory getInstance() {
      return INSTANCE;
    }
  }
}
