/*
 * Registers BusinessDeclarationAddressViewModel with Hilt's view-model support through two Dagger
 * modules. KeyModule, installed in the activity-retained component, puts true under the class key
 * into the HiltViewModelMap.KeySet map. BindsModule, in the view-model component, binds the view
 * model as a ViewModel under the same key in the HiltViewModelMap map.
 */
package com.norravia.useraccounts.ui.steps.address;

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
    topLevelClass = BusinessDeclarationAddressViewModel.class
)
public final class BusinessDeclarationAddressViewModel_HiltModules {
  private BusinessDeclarationAddressViewModel_HiltModules() {}

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {}

    /**
     * Always returns true; the entry's key is the view model class itself.
     */
    @Provides
    @IntoMap
    @LazyClassKey(BusinessDeclarationAddressViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(BusinessDeclarationAddressViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BusinessDeclarationAddressViewModel vm);
  }
}
