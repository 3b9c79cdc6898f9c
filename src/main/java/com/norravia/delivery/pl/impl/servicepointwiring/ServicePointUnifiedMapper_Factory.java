/*
 * Dagger Factory for ServicePointUnifiedMapper, which needs no dependencies, so one lazily created
 * factory is shared and each get() builds a new mapper.
 */
package com.norravia.delivery.pl.impl.servicepointwiring;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class ServicePointUnifiedMapper_Factory implements Factory<ServicePointUnifiedMapper> {
  @Override
  public ServicePointUnifiedMapper get() {
    return newInstance();
  }

  public static ServicePointUnifiedMapper_Factory create() {
    // The holder class is initialised on the first call, so INSTANCE is created exactly once even
    // when several threads call create() at the same time.
    return InstanceHolder.INSTANCE;
  }

  public static ServicePointUnifiedMapper newInstance() {
    return new ServicePointUnifiedMapper();
  }

  private static final class InstanceHolder {
    private static final ServicePointUnifiedMapper_Factory INSTANCE = new ServicePointUnifiedMapper_Factory();
  }
}
