/*
 * Supplies the Boolean that Hilt stores under the HiltViewModelMap.KeySet qualifier for
 * RejectOrderViewModel. get() and the static provide() both delegate to KeyModule.provide(), and
 * create() returns one shared instance.
 */
package com.norravia.delivery.pl.impl.ui.overview.reject;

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
public final class RejectOrderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive boolean from provide() is boxed into a Boolean here.
    return provide();
  }

  public static RejectOrderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory has no state, so one instance serves all callers. The holder class creates it on
    // first access, and the JVM's class initialization runs that only once.
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return RejectOrderViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final RejectOrderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RejectOrderViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static RejectOrderViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
