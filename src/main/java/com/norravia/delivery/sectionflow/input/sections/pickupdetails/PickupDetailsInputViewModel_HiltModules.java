/*
 * Registers PickupDetailsInputViewModel with Hilt through two modules installed in different
 * components. KeyModule, in the activity-retained component, adds the class to the key set with
 * the value true. BindsModule, in the view-model component, binds the view model into the
 * ViewModel map under the same class key, and both entries must use that key for a lookup to
 * match.
 */
package com.norravia.delivery.sectionflow.input.sections.pickupdetails;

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
    topLevelClass = PickupDetailsInputViewModel.class
)
public final class PickupDetailsInputViewModel_HiltModules {
  /**
   * The private constructor means the outer class is never instantiated; it only groups the two
   * modules.
   */
  private PickupDetailsInputViewModel_HiltModules() {
  }

  @Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PickupDetailsInputViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value acts only as a marker, because the presence of the class key in the set is what
      // counts.
      return true;
    }
  }

  @Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PickupDetailsInputViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PickupDetailsInputViewModel vm);
  }
}
