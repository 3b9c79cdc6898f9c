/*
 * Registers GiveUpPaymentSuccessViewModel with Hilt through two modules. BindsModule, installed in
 * the view-model component, puts the view model into the HiltViewModelMap keyed by its class.
 * KeyModule, installed in the activity-retained component, adds the same class key to the key set.
 */
package com.norravia.delivery.report.ui.gaveUpPayment;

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
    topLevelClass = GiveUpPaymentSuccessViewModel.class
)
public final class GiveUpPaymentSuccessViewModel_HiltModules {
  /**
   * The outer class only groups the nested modules, so its constructor is private.
   */
  private GiveUpPaymentSuccessViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(GiveUpPaymentSuccessViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(GiveUpPaymentSuccessViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(GiveUpPaymentSuccessViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
