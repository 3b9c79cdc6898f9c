/*
 * Builds WSCounterListener from a counters provider and the application Lifecycle. get() asks each
 * provider once, counters first, and passes both to newInstance(), which calls the constructor. No
 * scope is recorded and nothing is cached, so each get() makes a new listener.
 */
package com.syletia.chat.impl.websocket.listeners;

import androidx.lifecycle.Lifecycle;

import com.syletia.chat.impl.utils.ChatCountersProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class WSCounterListener_Factory implements Factory<WSCounterListener> {
  private final Provider<ChatCountersProvider> countersProvider;

  private final Provider<Lifecycle> appLifecycleProvider;

  public WSCounterListener_Factory(Provider<ChatCountersProvider> countersProvider,
      Provider<Lifecycle> appLifecycleProvider) {
    this.countersProvider = countersProvider;
    this.appLifecycleProvider = appLifecycleProvider;
  }

  @Override
  public WSCounterListener get() {
    return newInstance(countersProvider.get(), appLifecycleProvider.get());
  }

  public static WSCounterListener_Factory create(Provider<ChatCountersProvider> countersProvider,
      Provider<Lifecycle> appLifecycleProvider) {
    return new WSCounterListener_Factory(countersProvider, appLifecycleProvider);
  }

  /**
   * Direct path for callers that already hold a counters provider and a lifecycle; the two
   * arguments keep the constructor's order.
   */
  public static WSCounterListener newInstance(ChatCountersProvider countersProvider,
      Lifecycle appLifecycle) {
    return new WSCounterListener(countersProvider, appLifecycle);
  }
}
