/*
 * Adds SellerDetailsViewModel to Hilt's view model lookup, keyed by its class. BindsModule lives
 * in ViewModelComponent and maps the class to the view model instance. KeyModule lives in
 * ActivityRetainedComponent and maps the same class to true in the key set. None of these classes
 * is instantiated.
 */
package com.norravia.delivery.sectionflow.summary.sections.sellerDetails;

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
    topLevelClass = SellerDetailsViewModel.class
)
public final class SellerDetailsViewModel_HiltModules {
  private SellerDetailsViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract because Dagger implements the binding, which exposes the view model as a ViewModel
     * entry in the qualified map.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SellerDetailsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SellerDetailsViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SellerDetailsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
