/*
 * Supplies a new JobAdFragmentHelperImpl on each get(); with no dependencies to pass, one shared
 * factory instance serves every caller.
 */
package com.syletia.jobs.ad.impl.helpers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class JobAdFragmentHelperImpl_Factory implements Factory<JobAdFragmentHelperImpl> {
  @Override
  public JobAdFragmentHelperImpl get() {
    return newInstance();
  }

  public static JobAdFragmentHelperImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static JobAdFragmentHelperImpl newInstance() {
    return new JobAdFragmentHelperImpl();
  }

  /**
   * INSTANCE is built once, when create() first loads this holder, with thread safety coming from
   * JVM class initialization.
   */
  public static final class InstanceHolder {
    private static final JobAdFragmentHelperImpl_Factory INSTANCE = new JobAdFragmentHelperImpl_Factory();

    private InstanceHolder() {}
  }
}
