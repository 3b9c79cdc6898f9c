/*
 * Supplies ManageDeliveryViewModel's entry in the Hilt view-model key set, as a stateless
 * Factory<Boolean> whose value comes from KeyModule.provide.
 */
package com.norravia.myads.impl.bulk.actions.manage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ManageDeliveryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ManageDeliveryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Static, so the value can be read without a factory object; it adds nothing to
   * KeyModule.provide's result.
   */
  public static boolean provide() {
    return ManageDeliveryViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final ManageDeliveryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ManageDeliveryViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
