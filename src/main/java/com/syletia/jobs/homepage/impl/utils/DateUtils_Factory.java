/*
 * Hands out DateUtils objects through Dagger's Factory interface. create() returns one shared
 * factory, and get() builds a new DateUtils through newInstance() on every call.
 */
package com.syletia.jobs.homepage.impl.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope or qualifier is recorded, so nothing here reuses a DateUtils between requests.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DateUtils_Factory implements Factory<DateUtils> {
  @Override
  public DateUtils get() {
    return newInstance();
  }

  public static DateUtils_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DateUtils newInstance() {
    return new DateUtils();
  }

  public static final class InstanceHolder {
    private static final DateUtils_Factory INSTANCE = new DateUtils_Factory();

    private InstanceHolder() {}
  }
}
