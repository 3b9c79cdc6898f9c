/*
 * Registers TransactionHistoryViewModel with Hilt's view-model lookup through two modules that
 * share one class key. BindsModule, in the view-model component, maps that key to the injectable
 * instance. KeyModule, in the activity-retained component, adds the same key to the set that marks
 * which view models Hilt may create.
 */
package com.norravia.loyaltyhub.impl.history;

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
    topLevelClass = TransactionHistoryViewModel.class
)
public final class TransactionHistoryViewModel_HiltModules {
  private TransactionHistoryViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TransactionHistoryViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TransactionHistoryViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TransactionHistoryViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The key set is read from the map keys, so this fixed true only fills the value slot.
      return true;
    }
  }
}
