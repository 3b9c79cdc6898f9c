package pl.velvolin.fragments.postad.viewmodel;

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
 * Hilt registration for PostJobAdWithGdprViewModel: one module binds it into the view model map, and the
 * other adds its key to the key set.
 */
@OriginatingElement(
    topLevelClass = PostJobAdWithGdprViewModel.class
)
public final class PostJobAdWithGdprViewModel_HiltModules {
  private PostJobAdWithGdprViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the class into the ViewModelComponent map under a lazy class key, so the class is
     * loaded only when that key is requested.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PostJobAdWithGdprViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PostJobAdWithGdprViewModel viewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Marks PostJobAdWithGdprViewModel as a Hilt view model in the activity-retained key set. The value is
     * always true; the key is what counts.
     */
    @Provides
    @IntoMap
    @LazyClassKey(PostJobAdWithGdprViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
