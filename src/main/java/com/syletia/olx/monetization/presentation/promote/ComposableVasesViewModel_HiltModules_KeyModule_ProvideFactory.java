/*
 * Exposes ComposableVasesViewModel's key String, qualified with HiltViewModelMap.KeySet, through a
 * factory with no state. Its get() delegates to the static provide(), which reads the value from
 * ComposableVasesViewModel_HiltModules.KeyModule.
 */
package com.syletia.olx.monetization.presentation.promote;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ComposableVasesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ComposableVasesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ComposableVasesViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    /**
     * Built once, when InstanceHolder is first initialized through create() or getInstance().
     * Every later call returns this same object, which is enough because the factory holds no
     * fields.
     */
    private static final ComposableVasesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ComposableVasesViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static ComposableVasesViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
