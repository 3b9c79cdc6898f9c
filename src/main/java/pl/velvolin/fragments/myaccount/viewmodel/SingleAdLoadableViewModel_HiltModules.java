/*
 * Makes SingleAdLoadableViewModel injectable through Hilt's ViewModel machinery with two Dagger
 * modules. KeyModule, installed in the activity-retained component, marks the class as a known
 * ViewModel key. BindsModule, installed in the ViewModel component, binds that key to the injected
 * view model.
 */
package pl.velvolin.fragments.myaccount.viewmodel;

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
    topLevelClass = SingleAdLoadableViewModel.class
)
public final class SingleAdLoadableViewModel_HiltModules {
  private SingleAdLoadableViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SingleAdLoadableViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence in the map counts; the true value itself is never meaningful.
      return true;
    }
  }

  @dagger.Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SingleAdLoadableViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SingleAdLoadableViewModel vm);
  }
}
