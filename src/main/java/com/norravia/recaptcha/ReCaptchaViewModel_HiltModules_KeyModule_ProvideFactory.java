/*
 * Supplies the Boolean that ReCaptchaViewModel_HiltModules.KeyModule provides, as a Dagger
 * Factory. Both get() and the static provide() delegate to that module method, and create() hands
 * out one shared instance instead of building a new factory.
 */
package com.norravia.recaptcha;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ReCaptchaViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Factory is generic, so the primitive from provide() is boxed to Boolean here.
    return provide();
  }

  public static ReCaptchaViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is loaded on first access, so INSTANCE is built lazily, once, and the same
    // object goes to every caller.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ReCaptchaViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final ReCaptchaViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReCaptchaViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
