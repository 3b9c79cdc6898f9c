/*
 * Supplies ObservedEmployerDetailsMapper instances for dependency injection. The mapper takes no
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
public final class ObservedEmployerDetailsMapper_Factory implements Factory<ObservedEmployerDetailsMapper> {
  @Override
  public ObservedEmployerDetailsMapper get() {
    // Each call builds a new mapper, and the factory does not cache it.
    return newInstance();
  }

  public static ObservedEmployerDetailsMapper_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static ObservedEmployerDetailsMapper newInstance() {
    return new ObservedEmployerDetailsMapper();
  }

  public static final class InstanceHolder {
    private static final ObservedEmployerDetailsMapper_Factory INSTANCE = new ObservedEmployerDetailsMapper_Factory();

    private InstanceHolder() {}

    public static ObservedEmployerDetailsMapper_Factory getInstance() {
      return INSTANCE;
    }
  }
}
