/*
 * Registers PostingMethodSummaryViewModel with Hilt in two maps keyed by its class. BindsModule,
 * installed in ViewModelComponent, puts the view model into the HiltViewModelMap. KeyModule,
 * installed in ActivityRetainedComponent, puts a true flag into the key set. The private
 * constructors keep the outer class and both modules from being instantiated.
 */
package com.norravia.delivery.sectionflow.summary.sections.postingMethod;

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
    topLevelClass = PostingMethodSummaryViewModel.class
)
public final class PostingMethodSummaryViewModel_HiltModules {
  private PostingMethodSummaryViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PostingMethodSummaryViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PostingMethodSummaryViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PostingMethodSummaryViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
