/*
 * Supplies the Boolean that enters DropOffPointSectionViewModel into Hilt's view model key set.
 * get delegates to provide, which returns KeyModule.provide(). create always returns the same
 * instance, which lives in InstanceHolder and is built on first use.
 */
package com.norravia.delivery.sellerconfirmation.inputpage.section.dropoffpoint;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class DropOffPointSectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DropOffPointSectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return DropOffPointSectionViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder's private constructor is never called. Only INSTANCE and the getInstance
   * accessor are used.
   */
  public static final class InstanceHolder {
    private static final DropOffPointSectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DropOffPointSectionViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static DropOffPointSectionViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
