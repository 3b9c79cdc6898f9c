/*
 * Supplies TimeProvider objects to Dagger. Each get() or newInstance() call builds a new
 * TimeProvider, while create() always returns the one shared factory.
 */
package com.syletia.notificationhub.core;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TimeProvider_Factory implements Factory<TimeProvider> {
  @Override
  public TimeProvider get() {
    return newInstance();
  }

  public static TimeProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TimeProvider newInstance() {
    return new TimeProvider();
  }

  // The holder class builds the shared factory only when create() first touches it, relying on the
  // JVM's lazy class initialisation.
  public static final class InstanceHolder {
    private static final TimeProvider_Factory INSTANCE = new TimeProvider_Factory();

    private InstanceHolder() {}
  }
}
