/*
 * Provides the String key, qualified with HiltViewModelMap.KeySet, under which VasesViewModel is
 * listed in the view-model key set. The value itself comes from
 * VasesViewModel_HiltModules.KeyModule.
 */
package com.syletia.olx.monetization.presentation.payment;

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
public final class VasesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VasesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    // A null result from the module method raises a NullPointerException here rather than being
    // passed on into the key set.
    return Preconditions.checkNotNullFromProvides(VasesViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final VasesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VasesViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static VasesViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
