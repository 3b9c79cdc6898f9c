/*
 * Dagger factory for the Boolean that the annotation binds under the HiltViewModelMap.KeySet
 * qualifier for the shop ad list ViewModel. get() boxes whatever KeyModule.provide() returns, and
 * create() always hands back one shared factory object.
 */
package com.norravia.listing.shops.list;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class LegacyShopAdListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  /**
   * Autoboxes the primitive from provide(), because Factory<Boolean> needs an object.
   */
  @Override
  public Boolean get() {
    return provide();
  }

  public static LegacyShopAdListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static boolean provide() {
    return LegacyShopAdListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built only when this holder class is first initialized. The factory has no fields,
   * so that one object can serve every create() call.
   */
  public static final class InstanceHolder {
    private static final LegacyShopAdListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LegacyShopAdListViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}

    public static LegacyShopAdListViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
