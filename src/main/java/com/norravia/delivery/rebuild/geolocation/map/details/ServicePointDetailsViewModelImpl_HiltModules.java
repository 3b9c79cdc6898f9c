/*
 * Registers ServicePointDetailsViewModelImpl with Hilt's view-model lookup using its class as the
 * key in two maps. BindsModule, installed in ViewModelComponent, adds the instance to the
 * ViewModel map. KeyModule, installed in ActivityRetainedComponent, adds the class to the key set
 * with the value true. Both modules must use the same class key for lookup to find the view model.
 */
package com.norravia.delivery.rebuild.geolocation.map.details;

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
    topLevelClass = ServicePointDetailsViewModelImpl.class
)
public final class ServicePointDetailsViewModelImpl_HiltModules {
  /**
   * Private so the outer class cannot be instantiated; it only groups the modules.
   */
  private ServicePointDetailsViewModelImpl_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ServicePointDetailsViewModelImpl.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ServicePointDetailsViewModelImpl viewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ServicePointDetailsViewModelImpl.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Always true; the set only needs the class key to be present.
      return true;
    }
  }
}
