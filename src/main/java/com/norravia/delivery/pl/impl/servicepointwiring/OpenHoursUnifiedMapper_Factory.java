/*
 * Dagger Factory for OpenHoursUnifiedMapper; the mapper needs no dependencies, so one shared
 * factory serves every caller and each get() returns a new mapper.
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
public final class OpenHoursUnifiedMapper_Factory implements Factory<OpenHoursUnifiedMapper> {
  @Override
  public OpenHoursUnifiedMapper get() {
    return newInstance();
  }

  public static OpenHoursUnifiedMapper_Factory create() {
    // INSTANCE is created on first use through the holder class, and JVM class initialisation
    // ensures every caller, even concurrent ones, receives the same factory.
    return InstanceHolder.INSTANCE;
  }

  public static OpenHoursUnifiedMapper newInstance() {
    return new OpenHoursUnifiedMapper();
  }

  private static final class InstanceHolder {
    private static final OpenHoursUnifiedMapper_Factory INSTANCE = new OpenHoursUnifiedMapper_Factory();
  }
}
