/*
 * Builds an ApiUriHelper from an AppConfig and a list of host strings, both taken from providers
 * when get() runs. The Singleton scope metadata marks the binding as app-wide. This factory itself
 * holds no helper, though, and constructs a new one on every get(). newInstance lets callers that
 * already hold both values build a helper without providers.
 */
package pl.velvolin.helpers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.List;

import javax.inject.Provider;

import pl.velvolin.config.AppConfig;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApiUriHelper_Factory implements Factory<ApiUriHelper> {
  private final Provider<AppConfig> configProvider;

  // The list obtained from this provider is passed straight to the ApiUriHelper constructor in
  // newInstance.
  private final Provider<List<String>> authenticatedHostsProvider;

  public ApiUriHelper_Factory(Provider<AppConfig> configProvider,
      Provider<List<String>> authenticatedHostsProvider) {
    this.configProvider = configProvider;
    this.authenticatedHostsProvider = authenticatedHostsProvider;
  }

  @Override
  public ApiUriHelper get() {
    // Config is resolved before the host list, following the constructor's parameter order.
    return newInstance(configProvider.get(), authenticatedHostsProvider.get());
  }

  public static ApiUriHelper_Factory create(Provider<AppConfig> configProvider,
      Provider<List<String>> authenticatedHostsProvider) {
    return new ApiUriHelper_Factory(configProvider, authenticatedHostsProvider);
  }

  public static ApiUriHelper newInstance(AppConfig config, List<String> authenticatedHosts) {
    return new ApiUriHelper(config, authenticatedHosts);
  }
}
