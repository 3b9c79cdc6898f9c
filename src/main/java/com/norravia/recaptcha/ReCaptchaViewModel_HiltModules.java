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
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Hilt view model registration for ReCaptchaViewModel. The key string and the map key must match the
 * class name exactly.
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
     * Contributes the class name to the Hilt view model key set in the activity-retained
     * component.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.norravia.recaptcha.ReCaptchaViewModel";
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map entry key must equal the KeyModule string, or the view model cannot be found when it
     * is created.
     */
    @Binds
    @IntoMap
    @StringKey("com.norravia.recaptcha.ReCaptchaViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ReCaptchaViewModel viewModel);
  }
}
