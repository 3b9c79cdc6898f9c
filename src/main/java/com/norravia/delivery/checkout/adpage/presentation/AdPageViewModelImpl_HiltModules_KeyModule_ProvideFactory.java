/*
 * Provides a Boolean under Hilt's HiltViewModelMap.KeySet qualifier by delegating to
 * AdPageViewModelImpl_HiltModules.KeyModule.provide. This adds the view model's entry to the key
 * set Hilt uses to tell which view models it can create.
 */
package com.norravia.delivery.checkout.adpage.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class AdPageViewModelImpl_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive returned by provide is boxed here, because Factory's get must return an
    // object.
    return provide();
  }

  public static AdPageViewModelImpl_HiltModules_KeyModule_ProvideFactory create() {
    // The factory is stateless, so the single instance from the lazily loaded holder serves all
    // callers.
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return AdPageViewModelImpl_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final AdPageViewModelImpl_HiltModules_KeyModule_ProvideFactory INSTANCE = new AdPageViewModelImpl_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}

    public static AdPageViewModelImpl_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
