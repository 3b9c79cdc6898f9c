/*
 * Registers ListViewModelImpl with Hilt's view-model lookup through two nested modules that share
 * the same class key. BindsModule, installed in ViewModelComponent, puts the instance into the
 * ViewModel map. KeyModule, installed in ActivityRetainedComponent, adds the class to the key set
 * with the value true. Both entries use the same key, so the two must stay in step.
 */
package com.norravia.delivery.rebuild.geolocation.list;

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
    topLevelClass = ListViewModelImpl.class
)
public final class ListViewModelImpl_HiltModules {
  /**
   * Private so the outer class is never instantiated; it only groups the modules.
   */
  private ListViewModelImpl_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ListViewModelImpl.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ListViewModelImpl viewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ListViewModelImpl.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Always true; only the presence of the class key in the set matters.
      return true;
    }
  }
}
