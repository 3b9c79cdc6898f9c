/*
 * Registers MoneyTransferSectionViewModel with Hilt in two maps. KeyModule adds its class to the
 * key set in the activity-retained component, and BindsModule maps the same class key to the view
 * model itself in the view-model component. Both use the same class key, which is how an entry in
 * one map lines up with the other.
 */
package com.norravia.delivery.sectionflow.summary.sections.moneyTransfer;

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
    topLevelClass = MoneyTransferSectionViewModel.class
)
public final class MoneyTransferSectionViewModel_HiltModules {
  private MoneyTransferSectionViewModel_HiltModules() {}

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(MoneyTransferSectionViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the presence of the key matters here, so the value is always true.
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(MoneyTransferSectionViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MoneyTransferSectionViewModel viewmodel);
  }
}
