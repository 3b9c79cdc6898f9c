/*
 * Registers Dac7ProfileSectionViewModel with Hilt's view model lookup through two nested modules.
 * KeyModule, in the activity-retained component, puts the view model's class into the key set.
 * BindsModule, in the view model component, maps that same class key to the concrete instance,
 * exposed as a ViewModel. Both use the same LazyClassKey, which lets a lookup by class match the
 * key set entry to its binding.
 */
package com.norravia.useraccounts.dac7.profile.presentation;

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
    topLevelClass = Dac7ProfileSectionViewModel.class
)
public final class Dac7ProfileSectionViewModel_HiltModules {
  private Dac7ProfileSectionViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(Dac7ProfileSectionViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The map key carries the information here, and the constant true only fills the map's value
      // type.
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(Dac7ProfileSectionViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(Dac7ProfileSectionViewModel vm);
  }
}
