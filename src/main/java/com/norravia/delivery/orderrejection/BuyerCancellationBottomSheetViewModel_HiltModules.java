/*
 * Registers BuyerCancellationBottomSheetViewModel with Hilt's ViewModel map in two halves.
 * BindsModule, installed in ViewModelComponent, puts the concrete ViewModel into the ViewModel map
 * under its class key. KeyModule, installed in ActivityRetainedComponent, adds the same class key
 * with the value true to the key set. The key set lets Hilt recognise the class as a Hilt
 * ViewModel before any ViewModelComponent is created.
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
    topLevelClass = BuyerCancellationBottomSheetViewModel.class
)
public final class BuyerCancellationBottomSheetViewModel_HiltModules {
  /**
   * The private constructor keeps this class a holder for the two nested modules only.
   */
  private BuyerCancellationBottomSheetViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * LazyClassKey records the class by name, so the class need not be loaded when the map is
     * built.
     */
    @Binds
    @IntoMap
    @LazyClassKey(BuyerCancellationBottomSheetViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BuyerCancellationBottomSheetViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BuyerCancellationBottomSheetViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is a constant; the class key this entry adds is what registers the ViewModel.
      return true;
    }
  }
}
