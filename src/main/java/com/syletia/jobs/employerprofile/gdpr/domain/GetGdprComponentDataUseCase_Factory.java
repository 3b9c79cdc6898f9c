/*
 * Supplies GetGdprComponentDataUseCase objects to Dagger through a no-argument Factory: get()
 * delegates to newInstance(), and create() hands out one shared factory held in InstanceHolder.
 */
package com.syletia.jobs.employerprofile.gdpr.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetGdprComponentDataUseCase_Factory implements Factory<GetGdprComponentDataUseCase> {
  @Override
  public GetGdprComponentDataUseCase get() {
    // Each call builds a new use case, so nothing is cached here.
    return newInstance();
  }

  public static GetGdprComponentDataUseCase_Factory create() {
    return InstanceHolder.instance();
  }

  public static GetGdprComponentDataUseCase newInstance() {
    return new GetGdprComponentDataUseCase();
  }

  public static final class InstanceHolder {
    /**
     * Built once, when InstanceHolder is first used.
     */
    private static final GetGdprComponentDataUseCase_Factory INSTANCE = new GetGdprComponentDataUseCase_Factory();

    private InstanceHolder() {}

    public static GetGdprComponentDataUseCase_Factory instance() {
      return INSTANCE;
    }
  }
}
