/*
 * Registers PayoutSectionViewModel with Hilt's view model map in two parts. BindsModule lives in
 * ViewModelComponent and binds the concrete class as a ViewModel under its class key. KeyModule
 * lives in ActivityRetainedComponent and adds the same key to the key set that tells Hilt the
 * class is injectable.
 */
package com.norravia.delivery.sellerconfirmation.inputpage.section.payout;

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
    topLevelClass = PayoutSectionViewModel.class
)
public final class PayoutSectionViewModel_HiltModules {
  /**
   * The outer class only groups the two modules and is never instantiated.
   */
  private PayoutSectionViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PayoutSectionViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PayoutSectionViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PayoutSectionViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean is just a marker. The map key carries the meaning.
      return true;
    }
  }
}
