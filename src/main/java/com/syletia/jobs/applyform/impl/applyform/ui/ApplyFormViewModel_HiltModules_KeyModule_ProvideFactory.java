/*
 * Provides a Boolean bound under the HiltViewModelMap.KeySet qualifier, taking its value from
 * ApplyFormViewModel_HiltModules.KeyModule.provide. get boxes that primitive boolean into a
 * Boolean on each call. create returns one shared factory held in a nested class that the JVM
 * initialises once, on first use.
 */
package com.syletia.jobs.applyform.impl.applyform.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ApplyFormViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ApplyFormViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    // The value is read from the module on every call rather than cached, so this factory holds no
    // state of its own.
    return ApplyFormViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final ApplyFormViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ApplyFormViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}

    public static ApplyFormViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
