/*
 * Registers PointPickerViewModelImpl with Hilt's view-model lookup in two parts. BindsModule,
 * installed in the view-model component, puts the implementation into a class-keyed map of
 * ViewModel bindings. KeyModule, installed in the activity-retained component, adds the same class
 * key to a key set. Both modules use the same class key, so a change to one must be made in the
 * other.
 */
package com.norravia.delivery.rebuild.geolocation;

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
    topLevelClass = PointPickerViewModelImpl.class
)
public final class PointPickerViewModelImpl_HiltModules {
  private PointPickerViewModelImpl_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PointPickerViewModelImpl.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PointPickerViewModelImpl vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PointPickerViewModelImpl.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The class key marks membership in the set, and the constant true only fills the map's
      // value slot.
      return true;
    }
  }
}
