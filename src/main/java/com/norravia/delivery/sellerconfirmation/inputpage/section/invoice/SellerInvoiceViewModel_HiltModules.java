/*
 * Registers SellerInvoiceViewModel with Hilt's view model map in two parts. BindsModule, installed
 * in ViewModelComponent, binds the concrete class as a ViewModel under its class key. KeyModule,
 * installed in ActivityRetainedComponent, puts an entry under the same key into the key set that
 * marks Hilt-injectable view models.
 */
package com.norravia.delivery.sellerconfirmation.inputpage.section.invoice;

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
    topLevelClass = SellerInvoiceViewModel.class
)
public final class SellerInvoiceViewModel_HiltModules {
  /**
   * The outer class only groups the two modules and is never instantiated.
   */
  private SellerInvoiceViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SellerInvoiceViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SellerInvoiceViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SellerInvoiceViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value acts only as a presence marker. The class key is what the lookup uses.
      return true;
    }
  }
}
