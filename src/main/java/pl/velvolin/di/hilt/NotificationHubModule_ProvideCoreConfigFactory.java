/*
 * Builds a NotificationHubCoreConfig from an OkHttp Authenticator, an auth Interceptor, a brand
 * name and a staging flag. get resolves the four providers in that order and forwards them to the
 * module's provideCoreConfig, through a static wrapper that throws on a null result. The Named
 * qualifier metadata shows that at least one input is chosen by name.
 */
package pl.velvolin.di.hilt;

import com.syletia.comms.notificationhub.core.NotificationHubCoreConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.Authenticator;
import okhttp3.Interceptor;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class NotificationHubModule_ProvideCoreConfigFactory implements Factory<NotificationHubCoreConfig> {
  private final Provider<Authenticator> authenticatorProvider;

  private final Provider<Interceptor> authInterceptorProvider;

  private final Provider<String> brandNameProvider;

  /**
   * The Boolean is unboxed when it is passed to provideCoreConfig's boolean parameter, so a null
   * from this provider throws NullPointerException.
   */
  private final Provider<Boolean> isStagingProvider;

  public NotificationHubModule_ProvideCoreConfigFactory(
      Provider<Authenticator> authenticatorProvider,
      Provider<Interceptor> authInterceptorProvider, Provider<String> brandNameProvider,
      Provider<Boolean> isStagingProvider) {
    this.authenticatorProvider = authenticatorProvider;
    this.authInterceptorProvider = authInterceptorProvider;
    this.brandNameProvider = brandNameProvider;
    this.isStagingProvider = isStagingProvider;
  }

  @Override
  public NotificationHubCoreConfig get() {
    // The four providers are resolved on every call, in parameter order.
    return provideCoreConfig(authenticatorProvider.get(), authInterceptorProvider.get(), brandNameProvider.get(), isStagingProvider.get());
  }

  public static NotificationHubModule_ProvideCoreConfigFactory create(
      Provider<Authenticator> authenticatorProvider,
      Provider<Interceptor> authInterceptorProvider, Provider<String> brandNameProvider,
      Provider<Boolean> isStagingProvider) {
    // Each call returns a new factory holding these providers.
    return new NotificationHubModule_ProvideCoreConfigFactory(authenticatorProvider, authInterceptorProvider, brandNameProvider, isStagingProvider);
  }

  public static NotificationHubCoreConfig provideCoreConfig(Authenticator authenticator,
      Interceptor authInterceptor, String brandName, boolean isStaging) {
    // A null result from the module throws instead of being returned.
    return Preconditions.checkNotNullFromProvides(NotificationHubModule.INSTANCE.provideCoreConfig(authenticator, authInterceptor, brandName, isStaging));
  }
}
