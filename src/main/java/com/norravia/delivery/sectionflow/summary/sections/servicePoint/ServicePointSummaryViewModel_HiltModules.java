/*
 * Registers ServicePointSummaryViewModel with Hilt under its class key. BindsModule, in
 * ViewModelComponent, maps the class to the view model in the HiltViewModelMap. KeyModule, in
 * ActivityRetainedComponent, maps the same class to true in the key set. The private constructors
 * keep all three classes uninstantiated.
 */
package com.norravia.delivery.sectionflow.summary.sections.servicePoint;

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
    topLevelClass = ServicePointSummaryViewModel.class
)
public final class ServicePointSummaryViewModel_HiltModules {
  private ServicePointSummaryViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ServicePointSummaryViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ServicePointSummaryViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ServicePointSummaryViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
