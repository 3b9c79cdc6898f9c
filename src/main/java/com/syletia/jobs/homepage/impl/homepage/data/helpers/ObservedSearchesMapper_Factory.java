/*
 * Supplies ObservedSearchesMapper objects for Dagger without any dependencies. Every get() or
 * newInstance() call constructs a fresh mapper, and create() always returns the same factory from
 * InstanceHolder.
 */
package com.syletia.jobs.homepage.impl.homepage.data.helpers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ObservedSearchesMapper_Factory implements Factory<ObservedSearchesMapper> {
  @Override
  public ObservedSearchesMapper get() {
    return newInstance();
  }

  public static ObservedSearchesMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ObservedSearchesMapper newInstance() {
    return new ObservedSearchesMapper();
  }

  /**
   * The factory is created when this nested class is first touched, which class initialization
   * makes thread-safe without explicit locks.
   */
  public static final class InstanceHolder {
    private static final ObservedSearchesMapper_Factory INSTANCE = new ObservedSearchesMapper_Factory();

    private InstanceHolder() {
    }

    public static ObservedSearchesMapper_Factory instance() {
      return INSTANCE;
    }
  }
}
