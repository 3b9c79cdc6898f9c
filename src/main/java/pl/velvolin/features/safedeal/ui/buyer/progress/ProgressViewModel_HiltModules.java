/*
 * Registers ProgressViewModel with Hilt through two Dagger modules: BindsModule binds it into the
 * ViewModelComponent's map of ViewModel bindings keyed by its class, and KeyModule enters the same
 * class key into the key set in ActivityRetainedComponent.
 */
package pl.velvolin.features.safedeal.ui.buyer.progress;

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
    topLevelClass = ProgressViewModel.class
)
public final class ProgressViewModel_HiltModules {
  private ProgressViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The abstract method has no body; Dagger treats the ProgressViewModel parameter as the
     * implementation of ViewModel for this map entry.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ProgressViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ProgressViewModel viewModel);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ProgressViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
