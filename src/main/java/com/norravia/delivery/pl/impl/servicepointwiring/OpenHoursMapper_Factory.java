/*
 * Dagger Factory for OpenHoursMapper, which takes no dependencies, so a single shared factory
 * instance is enough and each get() builds a new mapper.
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
public final class OpenHoursMapper_Factory implements Factory<OpenHoursMapper> {
  @Override
  public OpenHoursMapper get() {
    return newInstance();
  }

  public static OpenHoursMapper_Factory create() {
    // The holder class is first initialised on this call, so INSTANCE is created lazily and once,
    // with JVM class initialisation covering concurrent first callers.
    return InstanceHolder.INSTANCE;
  }

  public static OpenHoursMapper newInstance() {
    return new OpenHoursMapper();
  }

  private static final class InstanceHolder {
    private static final OpenHoursMapper_Factory INSTANCE = new OpenHoursMapper_Factory();
  }
}
