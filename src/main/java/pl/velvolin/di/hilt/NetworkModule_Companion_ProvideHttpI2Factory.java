/*
 * Supplies an OkHttpClient to the dependency graph by pulling six inputs from their providers and
 * handing them to NetworkModule.Companion.provideHttpI2. Building the factory through create or
 * the constructor only stores the providers, so nothing is resolved until get is called. Each get
 * call resolves all six providers afresh, asks the module method for a client and rejects a null
 * result. The singleton scope and the Named and ApplicationContext qualifiers appear only as
 * annotation metadata, and this class keeps no cached client of its own.
 */
package pl.velvolin.di.hilt;

import android.content.Context;

import com.norravia.auth.interceptor.OAuthInterceptor;
import com.norravia.common.auth.AnonymousAuthManager;
import com.norravia.common.network.interceptors.UserAgentInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.Authenticator;
import okhttp3.OkHttpClient;

import pl.velvolin.config.AppConfig;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"javax.inject.Named", "dagger.hilt.android.qualifiers.ApplicationContext"})
@DaggerGenerated
public final class NetworkModule_Companion_ProvideHttpI2Factory implements Factory<OkHttpClient> {
  private final Provider<Context> contextProvider;

  private final Provider<AppConfig> configProvider;

  private final Provider<Authenticator> exchangeAuthorizationProvider;

  private final Provider<OAuthInterceptor> oAuthInterceptorProvider;

  private final Provider<UserAgentInterceptor> userAgentInterceptorProvider;

  private final Provider<AnonymousAuthManager> anonymousAuthManagerProvider;

  public NetworkModule_Companion_ProvideHttpI2Factory(Provider<Context> contextProvider,
      Provider<AppConfig> configProvider, Provider<Authenticator> exchangeAuthorizationProvider,
      Provider<OAuthInterceptor> oAuthInterceptorProvider,
      Provider<UserAgentInterceptor> userAgentInterceptorProvider,
      Provider<AnonymousAuthManager> anonymousAuthManagerProvider) {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.exchangeAuthorizationProvider = exchangeAuthorizationProvider;
    this.oAuthInterceptorProvider = oAuthInterceptorProvider;
    this.userAgentInterceptorProvider = userAgentInterceptorProvider;
    this.anonymousAuthManagerProvider = anonymousAuthManagerProvider;
  }

  @Override
  public OkHttpClient get() {
    // Arguments are passed by position in the module method's parameter order, so swapping two
    // providers whose types happen to match would still compile but wire the client wrongly.
    // Nothing is cached here, so each call may build a new client.
    return provideHttpI2(contextProvider.get(), configProvider.get(), exchangeAuthorizationProvider.get(), oAuthInterceptorProvider.get(), userAgentInterceptorProvider.get(), anonymousAuthManagerProvider.get());
  }

  public static NetworkModule_Companion_ProvideHttpI2Factory create(
      Provider<Context> contextProvider, Provider<AppConfig> configProvider,
      Provider<Authenticator> exchangeAuthorizationProvider,
      Provider<OAuthInterceptor> oAuthInterceptorProvider,
      Provider<UserAgentInterceptor> userAgentInterceptorProvider,
      Provider<AnonymousAuthManager> anonymousAuthManagerProvider) {
    // Only stores the providers, so no dependency is resolved when the factory is created.
    return new NetworkModule_Companion_ProvideHttpI2Factory(contextProvider, configProvider, exchangeAuthorizationProvider, oAuthInterceptorProvider, userAgentInterceptorProvider, anonymousAuthManagerProvider);
  }

  public static OkHttpClient provideHttpI2(Context context, AppConfig config,
      Authenticator exchangeAuthorization, OAuthInterceptor oAuthInterceptor,
      UserAgentInterceptor userAgentInterceptor, AnonymousAuthManager anonymousAuthManager) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers of get never receive a null client.
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.provideHttpI2(context, config, exchangeAuthorization, oAuthInterceptor, userAgentInterceptor, anonymousAuthManager));
  }
}
