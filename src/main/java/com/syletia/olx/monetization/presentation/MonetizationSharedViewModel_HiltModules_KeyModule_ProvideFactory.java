/*
 * Dagger factory that supplies the String key for MonetizationSharedViewModel, qualified for
 * Hilt's view-model key set (HiltViewModelMap.KeySet); create() returns one shared stateless
 * instance.
 */
package com.syletia.olx.monetization.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class MonetizationSharedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MonetizationSharedViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  /**
   * checkNotNullFromProvides fails at once if the module's provide() returns null, so a null key
   * never reaches the key set.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MonetizationSharedViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Shared instance, created on the first call to create().
   */
  public static final class InstanceHolder {
    private static final MonetizationSharedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MonetizationSharedViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
