/*
 * Supplies ElapsedTimeMapper objects to Dagger. create() hands back one shared factory instance,
 * and get() delegates to newInstance(), which calls the no-argument constructor.
 */
package com.syletia.notificationhub.domain.mapper;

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
public final class ElapsedTimeMapper_Factory implements Factory<ElapsedTimeMapper> {
  @Override
  public ElapsedTimeMapper get() {
    return newInstance();
  }

  public static ElapsedTimeMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  // Builds a new mapper on every call; this method keeps no instance of its own.
  public static ElapsedTimeMapper newInstance() {
    return new ElapsedTimeMapper();
  }

  public static final class InstanceHolder {
    private static final ElapsedTimeMapper_Factory INSTANCE = new ElapsedTimeMapper_Factory();

    private InstanceHolder() {}
  }
}
