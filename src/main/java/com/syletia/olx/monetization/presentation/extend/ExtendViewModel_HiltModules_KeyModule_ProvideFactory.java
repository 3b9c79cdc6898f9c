/*
 * Supplies the Boolean key flag that ExtendViewModel_HiltModules.KeyModule returns, under the
 * qualifier for the key set of the Hilt view model map. One shared factory instance lives in
 * InstanceHolder, and the JVM creates it lazily the first time getInstance() is called.
 */
package com.syletia.olx.monetization.presentation.extend;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ExtendViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Delegates on every call and does not cache the result.
    return provide();
  }

  public static ExtendViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return ExtendViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder-class idiom: INSTANCE is created when this nested class is first initialised, and the
   * JVM makes that initialisation thread-safe.
   */
  public static final class InstanceHolder {
    private static final ExtendViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExtendViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}

    public static ExtendViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
