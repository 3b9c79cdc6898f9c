/*
 * Makes the steps view model injectable by contributing two map entries under one class key. The
 * view-model-scoped binding supplies the instance itself. The activity-retained entry only records
 * that the key exists, so a lookup can check the key before asking for an instance. Neither module
 * is instantiated, as their private constructors show.
 */
package com.norravia.useraccounts.ui.steps;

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
    topLevelClass = BusinessDeclarationStepsViewModel.class
)
public final class BusinessDeclarationStepsViewModel_HiltModules {
  private BusinessDeclarationStepsViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * The parameter type must be the view model class itself, so that its injected constructor
     * provides the instance.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(BusinessDeclarationStepsViewModel.class)
    public abstract ViewModel binds(BusinessDeclarationStepsViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BusinessDeclarationStepsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value true marks membership only.
      return true;
    }
  }
}
