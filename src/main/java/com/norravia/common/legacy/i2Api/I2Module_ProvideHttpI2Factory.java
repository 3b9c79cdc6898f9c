/*
 * Supplies the HTTP_I2 OkHttpClient. get() resolves six of its seven providers and passes them,
 * together with the language Provider itself, to the static provideHttpI2. That method calls
 * I2Module.provideHttpI2 and rejects a null result. Construction only stores the providers, so
 * nothing is resolved until get() runs.
 */
package com.norravia.common.legacy.i2Api;

import android.content.Context;
import com.norravia.common.auth.AnonymousAuthManager;
import com.norravia.common.network.interceptors.AuthorizationInterceptor;
import com.norravia.common.network.interceptors.UserAgentInterceptor;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import java.util.List;
import javax.inject.Provider;
import okhttp3.Authenticator;
import okhttp3.OkHttpClient;

/**
 * Singleton scope is recorded here, but the factory keeps no instance, so every get() builds a new
 * client.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"javax.inject.Named", "dagger.hilt.android.qualifiers.ApplicationContext"})
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class I2Module_ProvideHttpI2Factory implements Factory<OkHttpClient> {
  private final Provider<Context> contextProvider;
  private final Provider<Authenticator> exchangeAuthorizationProvider;
  private final Provider<AuthorizationInterceptor> authorizationInterceptorProvider;
  private final Provider<UserAgentInterceptor> userAgentInterceptorProvider;
  private final Provider<AnonymousAuthManager> anonymousAuthManagerProvider;
  private final Provider<List<String>> authenticatedHostsProvider;
  // This is held as a Provider and never resolved in this class, because the module method takes a
  // Provider<String> and reads the language later.
  private final Provider<String> languageProvider;

  public I2Module_ProvideHttpI2Factory(Provider<Context> contextProvider,
      Provider<Authenticator> exchangeAuthorizationProvider,
      Provider<AuthorizationInterceptor> authorizationInterceptorProvider,
      Provider<UserAgentInterceptor> userAgentInterceptorProvider,
      Provider<AnonymousAuthManager> anonymousAuthManagerProvider,
      Provider<List<String>> authenticatedHostsProvider, Provider<String> languageProvider) {
    // The constructor only stores the providers and resolves each one in get(). A failing
    // dependency therefore surfaces at the first get(), not at construction.
    this.contextProvider = contextProvider;
    this.exchangeAuthorizationProvider = exchangeAuthorizationProvider;
    this.authorizationInterceptorProvider = authorizationInterceptorProvider;
    this.userAgentInterceptorProvider = userAgentInterceptorProvider;
    this.anonymousAuthManagerProvider = anonymousAuthManagerProvider;
    this.authenticatedHostsProvider = authenticatedHostsProvider;
    this.languageProvider = languageProvider;
  }

  @Override
  public OkHttpClient get() {
    // Arguments follow provideHttpI2's parameter order; the language provider is passed
    // unresolved, unlike the others.
    return provideHttpI2(contextProvider.get(), exchangeAuthorizationProvider.get(), authorizationInterceptorProvider.get(), userAgentInterceptorProvider.get(), anonymousAuthManagerProvider.get(), authenticatedHostsProvider.get(), languageProvider);
  }

  public static I2Module_ProvideHttpI2Factory create(Provider<Context> contextProvider,
      Provider<Authenticator> exchangeAuthorizationProvider,
      Provider<AuthorizationInterceptor> authorizationInterceptorProvider,
      Provider<UserAgentInterceptor> userAgentInterceptorProvider,
      Provider<AnonymousAuthManager> anonymousAuthManagerProvider,
      Provider<List<String>> authenticatedHostsProvider, Provider<String> languageProvider) {
    return new I2Module_ProvideHttpI2Factory(contextProvider, exchangeAuthorizationProvider, authorizationInterceptorProvider, userAgentInterceptorProvider, anonymousAuthManagerProvider, authenticatedHostsProvider, languageProvider);
  }

  // Takes dependencies that are already resolved, so a caller can build the client without
  // providers, except for the language, which stays a Provider.
  public static OkHttpClient provideHttpI2(Context context, Authenticator exchangeAuthorization,
      AuthorizationInterceptor authorizationInterceptor, UserAgentInterceptor userAgentInterceptor,
      AnonymousAuthManager anonymousAuthManager, List<String> authenticatedHosts,
      Provider<String> languageProvider) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(I2Module.INSTANCE.provideHttpI2(context, exchangeAuthorization, authorizationInterceptor, userAgentInterceptor, anonymousAuthManager, authenticatedHosts, languageProvider));
  }
}
