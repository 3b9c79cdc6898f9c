/*
 * Builds ChatWebSocketServiceImpl from the user session, coroutine dispatchers, counter listener
 * and application lifecycle. The constructor captures the four providers, and get() reads each one
 * once, passing the values straight to newInstance() and then to the service constructor in that
 * order. Nothing is cached, so two get() calls give two services that share no state through this
 * class.
 */
package com.syletia.chat.impl.websocket;

import androidx.lifecycle.Lifecycle;

import com.norravia.common.core.helpers.UserSession;
import com.norravia.common.domain.AppCoroutineDispatchers;
import com.syletia.chat.impl.websocket.listeners.WSCounterListener;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ChatWebSocketServiceImpl_Factory implements Factory<ChatWebSocketServiceImpl> {
  private final Provider<UserSession> userSessionProvider;

  private final Provider<AppCoroutineDispatchers> dispatchersProvider;

  private final Provider<WSCounterListener> wsCounterListenerProvider;

  private final Provider<Lifecycle> appLifecycleProvider;

  /**
   * Each provider is stored without a null check; a null provider only fails later, when get()
   * dereferences it.
   */
  public ChatWebSocketServiceImpl_Factory(Provider<UserSession> userSessionProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider,
      Provider<WSCounterListener> wsCounterListenerProvider,
      Provider<Lifecycle> appLifecycleProvider) {
    this.userSessionProvider = userSessionProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.wsCounterListenerProvider = wsCounterListenerProvider;
    this.appLifecycleProvider = appLifecycleProvider;
  }

  @Override
  public ChatWebSocketServiceImpl get() {
    // Providers are called left to right: session, dispatchers, counter listener, lifecycle. If
    // one of them throws, the later ones are not called and no service is built.
    return newInstance(userSessionProvider.get(), dispatchersProvider.get(), wsCounterListenerProvider.get(), appLifecycleProvider.get());
  }

  public static ChatWebSocketServiceImpl_Factory create(
      Provider<UserSession> userSessionProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider,
      Provider<WSCounterListener> wsCounterListenerProvider,
      Provider<Lifecycle> appLifecycleProvider) {
    return new ChatWebSocketServiceImpl_Factory(userSessionProvider, dispatchersProvider, wsCounterListenerProvider, appLifecycleProvider);
  }

  public static ChatWebSocketServiceImpl newInstance(UserSession userSession,
      AppCoroutineDispatchers dispatchers, WSCounterListener wsCounterListener,
      Lifecycle appLifecycle) {
    return new ChatWebSocketServiceImpl(userSession, dispatchers, wsCounterListener, appLifecycle);
  }
}
