/*
 * Registers SellerConfirmationPriceViewModelImpl with Hilt's view-model lookup through two
 * modules. BindsModule, installed in the ViewModelComponent, puts the implementation into the
 * HiltViewModelMap keyed by its class. KeyModule, installed in the ActivityRetainedComponent, adds
 * the same class key with the value true to the KeySet map, marking the class as one that Hilt can
 * create.
 */
package com.norravia.delivery.sellerconfirmation.price;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = SellerConfirmationPriceViewModelImpl.class
)
public final class SellerConfirmationPriceViewModelImpl_HiltModules {
  /**
   * The private constructor keeps this class a holder for its two nested modules.
   */
  private SellerConfirmationPriceViewModelImpl_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SellerConfirmationPriceViewModelImpl.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SellerConfirmationPriceViewModelImpl vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SellerConfirmationPriceViewModelImpl.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
