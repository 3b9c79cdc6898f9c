/*
 * Registers CardDropdownViewModel with Hilt using two Dagger modules. BindsModule puts the view
 * model into the ViewModelComponent's map of ViewModel bindings under its class key, and KeyModule
 * adds the same class key to the key set in ActivityRetainedComponent so Hilt's factory knows the
 * class is one it may build.
 */
package pl.velvolin.features.safedeal.ui.card;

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
    topLevelClass = CardDropdownViewModel.class
)
public final class CardDropdownViewModel_HiltModules {
  private CardDropdownViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CardDropdownViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CardDropdownViewModel viewModel);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CardDropdownViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence is read; the value is always true.
      return true;
    }
  }
}
