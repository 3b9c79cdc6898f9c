package pl.velvolin.activities;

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

/**
 * Registers PostAdTrackingViewModel with Hilt. Both nested modules use the same class key,
 * and the view model is only reachable through the Hilt view model factory when both entries
 * exist.
 */
@OriginatingElement(
    topLevelClass = PostAdTrackingViewModel.class
)
public final class PostAdTrackingViewModel_HiltModules {
  private PostAdTrackingViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts the view model into the ViewModelComponent map. LazyClassKey avoids loading the class
     * until its key is looked up.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PostAdTrackingViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PostAdTrackingViewModel viewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The key set lives in ActivityRetainedComponent and lists which view model classes are
     * injectable. Its value is always true; only the key's presence matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(PostAdTrackingViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
