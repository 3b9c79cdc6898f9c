/*
 * Provides the HiltViewModelMap.KeySet Boolean for BusinessDeclarationCountryViewModel by
 * forwarding to its KeyModule. It exposes both a boxed get and a static primitive provide.
 */
package com.norravia.useraccounts.ui.steps.country;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class BusinessDeclarationCountryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BusinessDeclarationCountryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the same InstanceHolder object on every call instead of building a new factory.
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return BusinessDeclarationCountryViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Class initialization of the holder runs once and is thread-safe under the JVM, so INSTANCE
     * is created a single time, on first use.
     */
    private static final BusinessDeclarationCountryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BusinessDeclarationCountryViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}

    public static BusinessDeclarationCountryViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
