/*
 * Hands RecommendationsViewModel_HiltModules.KeyModule.provide() to Dagger as a Factory of Boolean
 * under the HiltViewModelMap.KeySet qualifier. get() goes through the static provide() to the
 * module, and create() always returns the single factory kept in InstanceHolder.
 */
package com.syletia.jobs.candidateprofile.impl.recommendations;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class RecommendationsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RecommendationsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static boolean provide() {
    return RecommendationsViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * The JVM initializes this field when InstanceHolder is first touched by instance(), so the
     * shared factory is created lazily and only once.
     */
    private static final RecommendationsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RecommendationsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}

    public static RecommendationsViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
