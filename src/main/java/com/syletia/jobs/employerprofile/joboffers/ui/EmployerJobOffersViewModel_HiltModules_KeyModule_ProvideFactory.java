/*
 * Supplies the Boolean entry that places EmployerJobOffersViewModel in Hilt's view-model key set,
 * as the HiltViewModelMap.KeySet qualifier marks. The factory holds no state, so create hands out
 * one shared instance from InstanceHolder, and both get and provide defer to KeyModule.provide.
 */
package com.syletia.jobs.employerprofile.joboffers.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class EmployerJobOffersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EmployerJobOffersViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return EmployerJobOffersViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays building the shared factory until create first touches it, since Java
   * initializes a nested class only on first use.
   */
  public static final class InstanceHolder {
    private static final EmployerJobOffersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EmployerJobOffersViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}

    public static EmployerJobOffersViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
