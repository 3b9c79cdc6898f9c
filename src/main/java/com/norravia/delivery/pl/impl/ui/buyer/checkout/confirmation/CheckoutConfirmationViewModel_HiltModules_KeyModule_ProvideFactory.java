/*
 * Supplies the Boolean that the view model's key module binds, tagged with the
 * HiltViewModelMap.KeySet qualifier so CheckoutConfirmationViewModel is counted among Hilt's view
 * model keys. The factory holds no state, so create returns one shared instance and get forwards
 * to the static provide.
 */
package com.norravia.delivery.pl.impl.ui.buyer.checkout.confirmation;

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
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CheckoutConfirmationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CheckoutConfirmationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the same object on every call; the holder class is loaded on first use, so that
    // instance is built lazily and only once.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // The value comes straight from CheckoutConfirmationViewModel_HiltModules.KeyModule.provide;
    // this factory adds nothing to it.
    return CheckoutConfirmationViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final CheckoutConfirmationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CheckoutConfirmationViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
