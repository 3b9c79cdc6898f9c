/*
 * Supplies the Boolean that lists SellerConfirmationInputScreenViewModel in Hilt's view model key
 * set, which the KeySet qualifier marks. Both get and the static provide return
 * KeyModule.provide(). create never builds a new object and always returns the one instance held
 * by InstanceHolder.
 */
package com.norravia.delivery.sellerconfirmation.inputpage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SellerConfirmationInputScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SellerConfirmationInputScreenViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return SellerConfirmationInputScreenViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialised on the first getInstance call, so the JVM's
   * class-initialisation rules create INSTANCE once, without explicit locking.
   */
  public static final class InstanceHolder {
    private static final SellerConfirmationInputScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SellerConfirmationInputScreenViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static SellerConfirmationInputScreenViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
