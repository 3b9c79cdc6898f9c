/*
 * Supplies JobApplicationsPagingDataMapper objects to the dependency graph. The mapper needs no
 * inputs, so the factory holds no state, and one shared factory from InstanceHolder serves every
 * caller, with each get() building a new mapper.
 */
package com.syletia.jobs.employerpanel.applications.ui.helpers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class JobApplicationsPagingDataMapper_Factory implements Factory<JobApplicationsPagingDataMapper> {
  @Override
  public JobApplicationsPagingDataMapper get() {
    return newInstance();
  }

  public static JobApplicationsPagingDataMapper_Factory create() {
    return InstanceHolder.instance();
  }

  public static JobApplicationsPagingDataMapper newInstance() {
    return new JobApplicationsPagingDataMapper();
  }

  public static final class InstanceHolder {
    /**
     * The holder class is not loaded until instance() first runs, so the JVM's class
     * initialization creates this single factory lazily and only once, even across threads.
     */
    private static final JobApplicationsPagingDataMapper_Factory INSTANCE = new JobApplicationsPagingDataMapper_Factory();

    private InstanceHolder() {
    }

    public static JobApplicationsPagingDataMapper_Factory instance() {
      return INSTANCE;
    }
  }
}
