/*
 * Dagger factory for the AppConfig binding, delegating to MainModule.Companion.provideAppConfig().
 */
package pl.velvolin.di.hilt;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import pl.velvolin.config.AppConfig;

/**
 * The singleton scope recorded here is applied by the component, not by this factory: each get()
 * calls the module method again.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MainModule_Companion_ProvideAppConfigFactory implements Factory<AppConfig> {
  @Override
  public AppConfig get() {
    return provideAppConfig();
  }

  public static MainModule_Companion_ProvideAppConfigFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // Throws NullPointerException if the module method returns null.
  public static AppConfig provideAppConfig() {
    return Preconditions.checkNotNullFromProvides(MainModule.Companion.provideAppConfig());
  }

  // One shared factory instance is enough because the factory holds no state.
  public static final class InstanceHolder {
    private static final MainModule_Companion_ProvideAppConfigFactory INSTANCE = new MainModule_Companion_ProvideAppConfigFactory();

    private InstanceHolder() {
    }
  }
}
