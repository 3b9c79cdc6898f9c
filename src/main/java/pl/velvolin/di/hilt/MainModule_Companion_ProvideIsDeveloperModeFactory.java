/*
 * Exposes the Named developer-mode flag from MainModule.Companion as a Boolean, recorded as
 * Singleton-scoped.
 */
package pl.velvolin.di.hilt;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class MainModule_Companion_ProvideIsDeveloperModeFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result; being primitive it needs no null check, and each call invokes
    // the module again.
    return provideIsDeveloperMode();
  }

  public static MainModule_Companion_ProvideIsDeveloperModeFactory create() {
    // Always returns the same factory object from InstanceHolder, so create() allocates nothing
    // after the first call.
    return InstanceHolder.getInstance();
  }

  public static boolean provideIsDeveloperMode() {
    return MainModule.Companion.provideIsDeveloperMode();
  }

  public static final class InstanceHolder {
    private static final MainModule_Companion_ProvideIsDeveloperModeFactory INSTANCE = new MainModule_Companion_ProvideIsDeveloperModeFactory();

    private InstanceHolder() {}

    public static MainModule_Companion_ProvideIsDeveloperModeFactory getInstance() {
      return INSTANCE;
    }
  }
}
