/*
 * Registers the review view model with the dependency graph in two halves. One module, installed
 * per view model, binds the instance into a map of ViewModel providers keyed by class. The other,
 * installed per retained activity, adds the same key to a key set. Both halves must use the same
 * key, or the view model cannot be looked up.
 */
package com.norravia.useraccounts.ui.review;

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
    topLevelClass = BusinessDeclarationReviewViewModel.class
)
public final class BusinessDeclarationReviewViewModel_HiltModules {
  private BusinessDeclarationReviewViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts the injected view model into the map under its class key, so the factory can build it
     * on request.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(BusinessDeclarationReviewViewModel.class)
    public abstract ViewModel binds(BusinessDeclarationReviewViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BusinessDeclarationReviewViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence in the key set matters; the constant value is not used.
      return true;
    }
  }
}
