/*
 * Exposes the country step view model to injection by registering one class key in two maps. The
 * view-model-scoped map yields an instance. The activity-retained key set lists the key as
 * available before any instance exists. Lookups succeed only when the key appears in both maps.
 */
package com.norravia.useraccounts.ui.steps.country;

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
    topLevelClass = BusinessDeclarationCountryViewModel.class
)
public final class BusinessDeclarationCountryViewModel_HiltModules {
  private BusinessDeclarationCountryViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds the view model to the qualified map as a ViewModel, keyed lazily by its class name.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(BusinessDeclarationCountryViewModel.class)
    public abstract ViewModel binds(BusinessDeclarationCountryViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BusinessDeclarationCountryViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Contributes a constant true; only the key is consumed.
      return true;
    }
  }
}
