/*
 * Supplies the HiltViewModelMap.KeySet Boolean for CountryListViewModel by delegating to
 * CountryListViewModel_HiltModules.KeyModule.provide. It shares one factory object through
 * InstanceHolder.
 */
package com.norravia.useraccounts.ui.steps.country.list;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class CountryListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive from provide, since Factory<Boolean> requires an object return.
    return provide();
  }

  public static CountryListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return CountryListViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final CountryListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CountryListViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}

    public static CountryListViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      // INSTANCE is built when InstanceHolder is first loaded, which happens on the first call
      // here and not when the outer factory class loads.
      return INSTANCE;
    }
  }
}
