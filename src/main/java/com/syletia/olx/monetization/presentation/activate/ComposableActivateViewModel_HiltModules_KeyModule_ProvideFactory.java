/*
 * Supplies the String key for ComposableActivateViewModel in the view-model key set, qualified
 * with HiltViewModelMap.KeySet. Both the instance get() and the static provide() return the value
 * from ComposableActivateViewModel_HiltModules.KeyModule.provide(), and create() hands out one
 * shared factory that holds no state.
 */
package com.syletia.olx.monetization.presentation.activate;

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
public final class ComposableActivateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ComposableActivateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null key.
    return Preconditions.checkNotNullFromProvides(ComposableActivateViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final ComposableActivateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ComposableActivateViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static ComposableActivateViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
