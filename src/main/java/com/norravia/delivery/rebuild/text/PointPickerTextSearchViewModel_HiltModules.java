/*
 * Registers PointPickerTextSearchViewModel with Hilt in two parts. BindsModule, in the view-model
 * component, adds the view model to the map keyed by its class, so it can be created and returned
 * as a ViewModel. KeyModule, in the activity-retained component, adds the same class key to the
 * key set, which marks the class as a Hilt view model.
 */
package com.norravia.delivery.rebuild.text;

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
    topLevelClass = PointPickerTextSearchViewModel.class
)
public final class PointPickerTextSearchViewModel_HiltModules {
  /**
   * Private constructor: the class only groups the two modules and is never instantiated.
   */
  private PointPickerTextSearchViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PointPickerTextSearchViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PointPickerTextSearchViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PointPickerTextSearchViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is just a marker; what matters is that the class key is present in the key set.
      return true;
    }
  }
}
