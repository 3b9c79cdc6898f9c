package com.norravia.recaptcha;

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

/**
 * Hilt view model registration for ReCaptchaViewModel, keyed by its class in both modules.
 */
@OriginatingElement(
    topLevelClass = ReCaptchaViewModel.class
)
public final class ReCaptchaViewModel_HiltModules {
  private ReCaptchaViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Marks the class as a Hilt view model in the key set of the activity-retained component.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ReCaptchaViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map entry key must equal the KeyModule's class key, or the view model cannot be found
     * when it is created.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ReCaptchaViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ReCaptchaViewModel viewModel);
  }
}
