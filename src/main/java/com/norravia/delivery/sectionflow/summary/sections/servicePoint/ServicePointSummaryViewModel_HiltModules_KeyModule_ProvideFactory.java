/*
 * Dagger Factory of Boolean for the ServicePointSummaryViewModel key-set flag. get boxes the value
 * from provide, which forwards to KeyModule.provide. create returns the one factory stored in
 * InstanceHolder.
 */
package com.norravia.delivery.sectionflow.summary.sections.servicePoint;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ServicePointSummaryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ServicePointSummaryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return ServicePointSummaryViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final ServicePointSummaryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ServicePointSummaryViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static ServicePointSummaryViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
