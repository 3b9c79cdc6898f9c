/*
 * Registers the country list view model through two class-keyed contributions. The binding module
 * supplies the instance per view model scope. The key module lists the same key in the
 * activity-retained key set. The private constructors keep both holder classes from being
 * instantiated.
 */
package com.norravia.useraccounts.ui.steps.country.list;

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
    topLevelClass = CountryListViewModel.class
)
public final class CountryListViewModel_HiltModules {
  private CountryListViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Maps the list view model's class key to its injected instance.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(CountryListViewModel.class)
    public abstract ViewModel binds(CountryListViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CountryListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The entry records the key; true carries no other meaning.
      return true;
    }
  }
}
