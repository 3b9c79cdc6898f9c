/*
 * Provides the Boolean bound under the HiltViewModelMap.KeySet qualifier by delegating to
 * JobCandidateDetailsViewModel_HiltModules.KeyModule.provide(). The factory has no state, so one
 * shared instance from InstanceHolder serves all callers.
 */
package com.syletia.jobs.employerpanel.candidate.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class JobCandidateDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive returned by provide() is boxed into a Boolean to satisfy Factory<Boolean>.
    return provide();
  }

  public static JobCandidateDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static boolean provide() {
    return JobCandidateDetailsViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Built once, the first time the JVM initializes the holder class, which makes lazy creation
     * thread safe without locking.
     */
    private static final JobCandidateDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new JobCandidateDetailsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static JobCandidateDetailsViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
