/*
 * Registers SellerRejectionBottomSheetViewModel with Hilt in the same two-module pattern as the
 * buyer ViewModel. BindsModule, in ViewModelComponent, binds the concrete class into the ViewModel
 * map under its class key. KeyModule, in ActivityRetainedComponent, contributes that key to the
 * key set, so Hilt can recognise the class before a ViewModelComponent exists.
 */
package com.norravia.delivery.orderrejection;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = SellerRejectionBottomSheetViewModel.class
)
public final class SellerRejectionBottomSheetViewModel_HiltModules {
  /**
   * The private constructor keeps this outer class a container for the two nested modules.
   */
  private SellerRejectionBottomSheetViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds is declared on an abstract method, so Dagger supplies the ViewModel through its own
     * factory and this module needs no body.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SellerRejectionBottomSheetViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SellerRejectionBottomSheetViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SellerRejectionBottomSheetViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // A constant true; the class key this entry carries is what registers the ViewModel.
      return true;
    }
  }
}
