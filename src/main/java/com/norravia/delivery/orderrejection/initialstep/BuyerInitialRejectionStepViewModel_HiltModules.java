/*
 * Registers BuyerInitialRejectionStepViewModel with Hilt's view model lookup. BindsModule,
 * installed in ViewModelComponent, puts the injected view model into the HiltViewModelMap, keyed
 * by its class. KeyModule, installed in ActivityRetainedComponent, adds the same class key with
 * the value true to the KeySet map. The wider, activity-retained component thus knows the key,
 * while the instance binding lives only in the view model component.
 */
package com.norravia.delivery.orderrejection.initialstep;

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
    topLevelClass = BuyerInitialRejectionStepViewModel.class
)
public final class BuyerInitialRejectionStepViewModel_HiltModules {
  private BuyerInitialRejectionStepViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds needs no body: Dagger reuses the view model's own injectable construction and exposes
     * it as a plain ViewModel under the class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(BuyerInitialRejectionStepViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BuyerInitialRejectionStepViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BuyerInitialRejectionStepViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Always true. The entry exists to record the class key in the KeySet map.
      return true;
    }
  }
}
