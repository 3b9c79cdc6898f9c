/*
 * Exposes KeyModule.provide() to Dagger as a Boolean factory with no inputs. create() returns one
 * shared instance held by InstanceHolder, and get() forwards to the static provide().
 */
package com.norravia.delivery.kyc.impl.businessbanner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class BusinessSuccessBannerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive true from provide() is autoboxed here, which yields Boolean.TRUE.
    return provide();
  }

  public static BusinessSuccessBannerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return BusinessSuccessBannerViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final BusinessSuccessBannerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BusinessSuccessBannerViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static BusinessSuccessBannerViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
