/*
 * Registers AdDownloadViewModel with Hilt's ViewModel support through two Dagger modules.
 * KeyModule, in the activity-retained component, adds the class to the set of keys for ViewModels
 * Hilt may create. BindsModule, in the ViewModel component, maps the same class key to the
 * injected instance.
 */
package pl.velvolin.fragments.advert.viewmodel;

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
    topLevelClass = AdDownloadViewModel.class
)
public final class AdDownloadViewModel_HiltModules {
  private AdDownloadViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AdDownloadViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value carries no information; only the presence of the class key in the map matters.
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
    @LazyClassKey(AdDownloadViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AdDownloadViewModel vm);
  }
}
