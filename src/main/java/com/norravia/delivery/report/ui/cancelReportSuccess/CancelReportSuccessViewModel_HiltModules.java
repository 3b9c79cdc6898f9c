/*
 * Registers CancelReportSuccessViewModel with Hilt's view model lookup through two modules.
 * BindsModule, in the view model component, puts the view model into a map under a lazy class key.
 * KeyModule, in the activity-retained component, adds the same class key to the key set, marking
 * the class as a Hilt view model.
 */
package com.norravia.delivery.report.ui.cancelReportSuccess;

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
    topLevelClass = CancelReportSuccessViewModel.class
)
public final class CancelReportSuccessViewModel_HiltModules {
  private CancelReportSuccessViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CancelReportSuccessViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CancelReportSuccessViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CancelReportSuccessViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key matters here; the true value is a marker.
      return true;
    }
  }
}
