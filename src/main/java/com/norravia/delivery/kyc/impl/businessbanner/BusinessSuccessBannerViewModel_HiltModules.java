/*
 * Registers BusinessSuccessBannerViewModel with Hilt through two Dagger modules keyed by the same
 * class. KeyModule marks it as injectable in the activity-retained component, and BindsModule puts
 * the view model itself into the ViewModel map of the ViewModel component.
 */
package com.norravia.delivery.kyc.impl.businessbanner;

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
    topLevelClass = BusinessSuccessBannerViewModel.class
)
public final class BusinessSuccessBannerViewModel_HiltModules {
  /**
   * Only a container for the nested modules; it is never instantiated.
   */
  private BusinessSuccessBannerViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BusinessSuccessBannerViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is a fixed true; only the map key carries information.
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BusinessSuccessBannerViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BusinessSuccessBannerViewModel vm);
  }
}
