/*
 * Supplies the Boolean from OwnerActionsViewModel_HiltModules.KeyModule.provide(), qualified as an
 * entry in the Hilt view-model key set. The factory is stateless, so create() hands out the single
 * instance kept in InstanceHolder rather than allocating a new factory.
 */
package com.norravia.myads.impl.owneractions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class OwnerActionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the value from provide(). Each call delegates again, and nothing is stored.
    return provide();
  }

  public static OwnerActionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OwnerActionsViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Created on first access to the holder class, at most once per class loader.
     */
    private static final OwnerActionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OwnerActionsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
