/*
 * Makes the form view model available to injection. The view-model-scoped module binds the
 * instance into a class-keyed map. The activity-retained module adds the identical key to a key
 * set, so the key can be checked before the instance is built. Both keys must stay in step for the
 * view model to resolve.
 */
package com.norravia.useraccounts.ui.steps.form;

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
    topLevelClass = BusinessDeclarationFormViewModel.class
)
public final class BusinessDeclarationFormViewModel_HiltModules {
  private BusinessDeclarationFormViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * The binding's parameter is the concrete form view model, whose injected constructor supplies
     * it.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(BusinessDeclarationFormViewModel.class)
    public abstract ViewModel binds(BusinessDeclarationFormViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BusinessDeclarationFormViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Membership in the key set is the only effect of this constant.
      return true;
    }
  }
}
