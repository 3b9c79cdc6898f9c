/*
 * Declares the two Hilt modules for PickupDetailsSummaryViewModel. KeyModule, installed in the
 * activity-retained component, adds the class key to Hilt's view-model key set. BindsModule,
 * installed in the view-model component, binds the same class key to the ViewModel instance that
 * Dagger constructs.
 */
package com.norravia.delivery.sectionflow.summary.sections.pickupdetails;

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
    topLevelClass = PickupDetailsSummaryViewModel.class
)
public final class PickupDetailsSummaryViewModel_HiltModules {
  private PickupDetailsSummaryViewModel_HiltModules() {}

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(PickupDetailsSummaryViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * Binds rather than provides, so Dagger supplies the argument itself and no module code runs.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PickupDetailsSummaryViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PickupDetailsSummaryViewModel viewmodel);
  }
}
