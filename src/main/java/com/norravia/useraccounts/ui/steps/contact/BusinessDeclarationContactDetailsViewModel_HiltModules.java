/*
 * Wires the contact details view model into dependency injection. Its binding module maps the
 * class key to the injected instance within each view model component. Its key module, installed
 * in the activity-retained component, contributes the same key to a key set. That lets the key be
 * checked without constructing the view model.
 */
package com.norravia.useraccounts.ui.steps.contact;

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
    topLevelClass = BusinessDeclarationContactDetailsViewModel.class
)
public final class BusinessDeclarationContactDetailsViewModel_HiltModules {
  private BusinessDeclarationContactDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * The abstract method has no body: the binding maps the subtype to the ViewModel type in the
     * qualified map.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(BusinessDeclarationContactDetailsViewModel.class)
    public abstract ViewModel binds(BusinessDeclarationContactDetailsViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BusinessDeclarationContactDetailsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The key alone carries the meaning here; the boolean is a placeholder value.
      return true;
    }
  }
}
