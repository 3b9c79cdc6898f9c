/*
 * Supplies the string key under which ServiceFeeBottomSheetSharedViewModel is listed in Hilt's
 * view-model key set, as the qualifier metadata names. get delegates to provide, which reads the
 * key from the KeyModule and rejects null. create returns one shared factory that InstanceHolder
 * builds on first use.
 */
package com.norravia.delivery.returns.viewmodel;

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
public final class ServiceFeeBottomSheetSharedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ServiceFeeBottomSheetSharedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide returns null, so a missing key fails at this point instead of
    // entering the key set.
    return Preconditions.checkNotNullFromProvides(ServiceFeeBottomSheetSharedViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final ServiceFeeBottomSheetSharedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ServiceFeeBottomSheetSharedViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
