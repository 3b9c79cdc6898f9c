/*
 * Provides the Boolean that Hilt stores under the HiltViewModelMap.KeySet qualifier for
 * ConfirmOrderPersonalDetailsViewModel, passing every lookup to KeyModule.provide(). The factory
 * holds no state, so create() hands out one shared instance.
 */
package com.norravia.delivery.pl.impl.ui.seller.confirmation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "TODO_REMOVE_ME"
})
public final class ConfirmOrderPersonalDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ConfirmOrderPersonalDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    // The result is a primitive boolean, which get() boxes when it returns it as a Boolean.
    return ConfirmOrderPersonalDetailsViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * This field is initialized the first time InstanceHolder is used, which happens on the first
     * create() call. The JVM's class initialization runs it only once, even if several threads
     * call create() at the same time.
     */
    private static final ConfirmOrderPersonalDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConfirmOrderPersonalDetailsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static ConfirmOrderPersonalDetailsViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
