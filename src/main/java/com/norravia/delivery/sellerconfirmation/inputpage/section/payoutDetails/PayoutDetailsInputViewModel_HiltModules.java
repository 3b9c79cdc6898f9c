/*
 * Registers PayoutDetailsInputViewModel with Hilt's view model map in two parts. BindsModule,
 * installed in ViewModelComponent, binds the concrete class as a ViewModel under its class key.
 * KeyModule, installed in ActivityRetainedComponent, puts an entry under the same key into the key
 * set, so Hilt recognizes the class as injectable.
 */
package com.norravia.delivery.sellerconfirmation.inputpage.section.payoutDetails;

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
    topLevelClass = PayoutDetailsInputViewModel.class
)
public final class PayoutDetailsInputViewModel_HiltModules {
  /**
   * This class serves only as a holder for the two modules and is never instantiated.
   */
  private PayoutDetailsInputViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PayoutDetailsInputViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PayoutDetailsInputViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PayoutDetailsInputViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The returned true is only a presence marker. The class key identifies the view model.
      return true;
    }
  }
}
