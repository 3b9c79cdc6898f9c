/*
 * Presents LastApplicationViewModel_HiltModules.KeyModule.provide() to Dagger as a Factory of
 * Boolean, under the HiltViewModelMap.KeySet qualifier. get() and the static provide() both
 * delegate to the module, and create() shares one factory instance through InstanceHolder.
 */
package com.syletia.jobs.candidateprofile.impl.profile.ui.lastapplication;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class LastApplicationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LastApplicationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static boolean provide() {
    return LastApplicationViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Holding the instance in a nested class defers its creation until instance() first runs, and
     * the JVM's class initialization guarantees it is built only once.
     */
    private static final LastApplicationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LastApplicationViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}

    public static LastApplicationViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
