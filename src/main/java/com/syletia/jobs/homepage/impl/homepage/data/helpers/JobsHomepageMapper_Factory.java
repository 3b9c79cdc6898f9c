/*
 * Supplies JobsHomepageMapper objects for Dagger; the mapper needs no dependencies. get() and
 * newInstance() each construct a new mapper, while create() returns a single shared factory kept
 * in InstanceHolder.
 */
package com.syletia.jobs.homepage.impl.homepage.data.helpers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class JobsHomepageMapper_Factory implements Factory<JobsHomepageMapper> {
  @Override
  public JobsHomepageMapper get() {
    return newInstance();
  }

  public static JobsHomepageMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static JobsHomepageMapper newInstance() {
    return new JobsHomepageMapper();
  }

  /**
   * The JVM initializes this holder on first access, so INSTANCE is built lazily and only once,
   * guarded by class-initialization locking.
   */
  public static final class InstanceHolder {
    private static final JobsHomepageMapper_Factory INSTANCE = new JobsHomepageMapper_Factory();

    private InstanceHolder() {
    }

    public static JobsHomepageMapper_Factory instance() {
      return INSTANCE;
    }
  }
}
