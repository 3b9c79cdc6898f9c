/*
 * Supplies the Boolean bound under Hilt's view-model key set qualifier for
 * ServicePointDetailViewModel by delegating to the KeyModule's provide method. One shared factory
 * instance is handed out through a lazily initialised holder.
 */
package com.norravia.delivery.pointpicker.ui.detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ServicePointDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ServicePointDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return ServicePointDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initialises this holder class only on the first getInstance call, and only once even
   * with concurrent callers, so create always returns the same factory.
   */
  public static final class InstanceHolder {
    private static final ServicePointDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ServicePointDetailViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static ServicePointDetailViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
