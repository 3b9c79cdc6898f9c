/*
 * Registers KycProfileViewModel with Hilt through two map contributions keyed by the class.
 * BindsModule, installed in the view model component, exposes the concrete instance as a
 * ViewModel. KeyModule, installed in the activity-retained component, adds the class to Hilt's key
 * set of managed view models.
 */
package com.norravia.delivery.kyc.impl.profile;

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
    topLevelClass = KycProfileViewModel.class
)
public final class KycProfileViewModel_HiltModules {
  private KycProfileViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(KycProfileViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(KycProfileViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(KycProfileViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value itself carries no information; what counts is that the class key is present in
      // the key-set map.
      return true;
    }
  }
}
