/*
 * Registers MapViewModelImpl with Hilt under its class key in two places. BindsModule, installed
 * in ViewModelComponent, adds the instance to the ViewModel map. KeyModule, installed in
 * ActivityRetainedComponent, adds the class to the key set with the value true. Both entries must
 * use the same class key.
 */
package com.norravia.delivery.rebuild.geolocation.map;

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
    topLevelClass = MapViewModelImpl.class
)
public final class MapViewModelImpl_HiltModules {
  /**
   * Private constructor; the class only groups the two nested modules.
   */
  private MapViewModelImpl_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MapViewModelImpl.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MapViewModelImpl viewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MapViewModelImpl.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is constant; only the key's presence is used.
      return true;
    }
  }
}
