/*
 * Registers SellerInitialRejectionStepViewModel with Hilt's view model lookup in two places.
 * BindsModule, in ViewModelComponent, maps the view model's class key to the injected instance as
 * a ViewModel. KeyModule, in ActivityRetainedComponent, maps the same key to true in the KeySet
 * map. The key is therefore visible at the activity-retained level, while the instance itself is
 * only built inside the view model component.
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
    topLevelClass = SellerInitialRejectionStepViewModel.class
)
public final class SellerInitialRejectionStepViewModel_HiltModules {
  private SellerInitialRejectionStepViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * No body is needed here: Dagger builds the view model by its own injection and stores it in
     * the map as a plain ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SellerInitialRejectionStepViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SellerInitialRejectionStepViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SellerInitialRejectionStepViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Always true. Only the presence of this class key in the KeySet map is recorded.
      return true;
    }
  }
}
