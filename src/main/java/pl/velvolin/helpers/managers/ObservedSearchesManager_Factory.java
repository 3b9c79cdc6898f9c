/*
 * Builds ObservedSearchesManager from a Context and an AppConfig, each resolved from its provider
 * on every get(). The annotations record a Singleton scope and the ApplicationContext qualifier,
 * but the factory itself caches nothing, so single-instance behaviour has to come from whoever
 * holds this factory.
 */
package pl.velvolin.helpers.managers;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import pl.velvolin.config.AppConfig;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ObservedSearchesManager_Factory implements Factory<ObservedSearchesManager> {
  private final Provider<Context> contextProvider;

  private final Provider<AppConfig> configProvider;

  public ObservedSearchesManager_Factory(Provider<Context> contextProvider,
      Provider<AppConfig> configProvider) {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
  }

  @Override
  public ObservedSearchesManager get() {
    // Context is resolved before config; each call constructs a separate manager.
    return newInstance(contextProvider.get(), configProvider.get());
  }

  public static ObservedSearchesManager_Factory create(Provider<Context> contextProvider,
      Provider<AppConfig> configProvider) {
    return new ObservedSearchesManager_Factory(contextProvider, configProvider);
  }

  // Static builder for callers that already hold both values, bypassing the providers.
  public static ObservedSearchesManager newInstance(Context context, AppConfig config) {
    return new ObservedSearchesManager(context, config);
  }
}
