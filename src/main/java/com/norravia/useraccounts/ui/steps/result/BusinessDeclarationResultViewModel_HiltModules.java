/*
 * Registers the result view model for injection by contributing its class key to two multibound
 * maps. In the view model component the key maps to the injected instance. In the
 * activity-retained component it maps to a marker value in the key set. The two contributions must
 * share one key, or the lookup fails.
 */
package com.norravia.useraccounts.ui.steps.result;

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
    topLevelClass = BusinessDeclarationResultViewModel.class
)
public final class BusinessDeclarationResultViewModel_HiltModules {
  private BusinessDeclarationResultViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the result view model under the ViewModel type in the qualified map.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(BusinessDeclarationResultViewModel.class)
    public abstract ViewModel binds(BusinessDeclarationResultViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BusinessDeclarationResultViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Always true; only the key in the set matters.
      return true;
    }
  }
}
