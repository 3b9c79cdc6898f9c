/*
 * Exposes the Named logging-enabled flag from MainModule.Companion as a Boolean; unlike the debug,
 * developer and release flags in this package, no scope is recorded for it.
 */
package pl.velvolin.di.hilt;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class MainModule_Companion_ProvideIsLoggingEnabledFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive from the module on each call; no value is cached.
    return provideIsLoggingEnabled();
  }

  public static MainModule_Companion_ProvideIsLoggingEnabledFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provideIsLoggingEnabled() {
    return MainModule.Companion.provideIsLoggingEnabled();
  }

  public static final class InstanceHolder {
    /**
     * Lazily created, shared factory instance.
     */
    private static final MainModule_Companion_ProvideIsLoggingEnabledFactory INSTANCE = new MainModule_Companion_ProvideIsLoggingEnabledFactory();

    private InstanceHolder() {}

    public static MainModule_Companion_ProvideIsLoggingEnabledFactory getInstance() {
      return INSTANCE;
    }
  }
}
