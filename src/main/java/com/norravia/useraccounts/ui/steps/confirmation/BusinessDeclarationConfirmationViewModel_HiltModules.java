/*
 * Registers the confirmation view model for injection through class-keyed multibindings. The
 * ViewModelComponent module maps the key to the injected instance. The ActivityRetainedComponent
 * module adds the same key to the key set consulted before any view model is created. Changing the
 * key in one module but not the other leaves the two maps out of step.
 */
package com.norravia.useraccounts.ui.steps.confirmation;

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
    topLevelClass = BusinessDeclarationConfirmationViewModel.class
)
public final class BusinessDeclarationConfirmationViewModel_HiltModules {
  private BusinessDeclarationConfirmationViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * The lazy class key stores the class by name, so the class is not loaded until the entry is
     * used.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(BusinessDeclarationConfirmationViewModel.class)
    public abstract ViewModel binds(BusinessDeclarationConfirmationViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BusinessDeclarationConfirmationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Returns a fixed true; the entry exists only to put the key into the set.
      return true;
    }
  }
}
