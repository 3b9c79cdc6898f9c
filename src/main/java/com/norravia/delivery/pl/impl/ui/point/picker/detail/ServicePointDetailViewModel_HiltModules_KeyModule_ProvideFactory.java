/*
 * Supplies the String key that enters the detail view model into Hilt's view-model key set, as the
 * class qualifier names. get() delegates to the static provide().
 */
package com.norravia.delivery.pl.impl.ui.point.picker.detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ServicePointDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ServicePointDetailViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    // Returns one shared instance, which the holder class creates lazily on first access.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from KeyModule.provide() fails here instead of reaching the key set.
    return Preconditions.checkNotNullFromProvides(ServicePointDetailViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final ServicePointDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ServicePointDetailViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
