/*
 * Builds ChatNetworkConfigImpl from six providers, one per constructor parameter. get() resolves
 * five of them at once but passes the language provider itself, so the config reads the language
 * on each access rather than fixing it at construction. Each get() makes a new config.
 */
package com.syletia.olx.chat;

import com.norravia.common.network.UserAgentProvider;
import com.norravia.common.network.interceptors.AuthorizationInterceptor;
import com.syletia.chat.WebSocketAuthController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.Authenticator;

/**
 * The Named qualifier covers the two String providers, which share a type and are told apart only
 * by their names on the constructor.
 */
@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class ChatNetworkConfigImpl_Factory implements Factory<ChatNetworkConfigImpl> {
  /**
   * Resolved once per get(); the config itself trims any trailing slash from the host.
   */
  private final Provider<String> hostProvider;

  /**
   * Never resolved in this factory; only the config calls get() on it.
   */
  private final Provider<String> languageProvider;

  private final Provider<UserAgentProvider> userAgentProvider;

  private final Provider<Authenticator> authenticatorProvider;

  private final Provider<AuthorizationInterceptor> authorizationInterceptorProvider;

  private final Provider<WebSocketAuthController> webSocketAuthControllerProvider;

  /**
   * hostProvider and languageProvider share the type Provider<String>, so swapping them would
   * still compile; their order must follow the constructor's named parameters.
   */
  public ChatNetworkConfigImpl_Factory(Provider<String> hostProvider,
      Provider<String> languageProvider, Provider<UserAgentProvider> userAgentProvider,
      Provider<Authenticator> authenticatorProvider,
      Provider<AuthorizationInterceptor> authorizationInterceptorProvider,
      Provider<WebSocketAuthController> webSocketAuthControllerProvider) {
    this.hostProvider = hostProvider;
    this.languageProvider = languageProvider;
    this.userAgentProvider = userAgentProvider;
    this.authenticatorProvider = authenticatorProvider;
    this.authorizationInterceptorProvider = authorizationInterceptorProvider;
    this.webSocketAuthControllerProvider = webSocketAuthControllerProvider;
  }

  @Override
  public ChatNetworkConfigImpl get() {
    return newInstance(hostProvider.get(), languageProvider, userAgentProvider.get(), authenticatorProvider.get(), authorizationInterceptorProvider.get(), webSocketAuthControllerProvider.get());
  }

  public static ChatNetworkConfigImpl_Factory create(Provider<String> hostProvider,
      Provider<String> languageProvider, Provider<UserAgentProvider> userAgentProvider,
      Provider<Authenticator> authenticatorProvider,
      Provider<AuthorizationInterceptor> authorizationInterceptorProvider,
      Provider<WebSocketAuthController> webSocketAuthControllerProvider) {
    return new ChatNetworkConfigImpl_Factory(hostProvider, languageProvider, userAgentProvider, authenticatorProvider, authorizationInterceptorProvider, webSocketAuthControllerProvider);
  }

  /**
   * Takes the language as javax.inject.Provider<String>, matching the Kotlin constructor, so a
   * caller can pass any source that is read later.
   */
  public static ChatNetworkConfigImpl newInstance(String host,
      javax.inject.Provider<String> languageProvider, UserAgentProvider userAgentProvider,
      Authenticator authenticator, AuthorizationInterceptor authorizationInterceptor,
      WebSocketAuthController webSocketAuthController) {
    return new ChatNetworkConfigImpl(host, languageProvider, userAgentProvider, authenticator, authorizationInterceptor, webSocketAuthController);
  }
}
