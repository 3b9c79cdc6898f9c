/*
 * Provides the Boolean bound under the HiltViewModelMap.KeySet qualifier by calling
 * JobOffersViewModel_HiltModules.KeyModule.provide(). Because it keeps no state, one factory
 * object held in InstanceHolder is shared by every caller.
 */
package com.syletia.jobs.employerpanel.offers.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class JobOffersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive from provide() to meet the Factory<Boolean> return type.
    return provide();
  }

  public static JobOffersViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static boolean provide() {
    return JobOffersViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Created lazily when the holder class is first initialized, so exactly one instance exists
     * without explicit locking.
     */
    private static final JobOffersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new JobOffersViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static JobOffersViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
