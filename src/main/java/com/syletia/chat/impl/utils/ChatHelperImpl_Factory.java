/*
 * Builds ChatHelperImpl from five dependencies, each held as a Provider and resolved only when
 * get() runs. create() stores the providers, and get() pulls one value from each and hands them to
 * newInstance(), which calls the constructor in the same parameter order. Nothing is cached here,
 * so each get() asks every provider again and returns a new helper, even though the class carries
 * Singleton scope metadata.
 */
package com.syletia.chat.impl.utils;

import com.syletia.chat.ChatNetworkConfig;
import com.syletia.chat.impl.database.ChatDatabases;
import com.syletia.chat.impl.websocket.ChatWebSocketService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ChatHelperImpl_Factory implements Factory<ChatHelperImpl> {
  private final Provider<ChatWebSocketService> webSocketServiceProvider;

  private final Provider<ChatDatabases> chatDatabasesProvider;

  private final Provider<ChatCountersProvider> countersProvider;

  private final Provider<ActiveConversationCache> activeConversationCacheProvider;

  private final Provider<ChatNetworkConfig> chatNetworkConfigProvider;

  public ChatHelperImpl_Factory(Provider<ChatWebSocketService> webSocketServiceProvider,
      Provider<ChatDatabases> chatDatabasesProvider,
      Provider<ChatCountersProvider> countersProvider,
      Provider<ActiveConversationCache> activeConversationCacheProvider,
      Provider<ChatNetworkConfig> chatNetworkConfigProvider) {
    this.webSocketServiceProvider = webSocketServiceProvider;
    this.chatDatabasesProvider = chatDatabasesProvider;
    this.countersProvider = countersProvider;
    this.activeConversationCacheProvider = activeConversationCacheProvider;
    this.chatNetworkConfigProvider = chatNetworkConfigProvider;
  }

  @Override
  public ChatHelperImpl get() {
    // Java evaluates arguments left to right, so the providers are called in field order: web
    // socket service, databases, counters, active conversation cache, network config. An exception
    // from one of them stops the build before the later providers are touched.
    return newInstance(webSocketServiceProvider.get(), chatDatabasesProvider.get(), countersProvider.get(), activeConversationCacheProvider.get(), chatNetworkConfigProvider.get());
  }

  public static ChatHelperImpl_Factory create(
      Provider<ChatWebSocketService> webSocketServiceProvider,
      Provider<ChatDatabases> chatDatabasesProvider,
      Provider<ChatCountersProvider> countersProvider,
      Provider<ActiveConversationCache> activeConversationCacheProvider,
      Provider<ChatNetworkConfig> chatNetworkConfigProvider) {
    return new ChatHelperImpl_Factory(webSocketServiceProvider, chatDatabasesProvider, countersProvider, activeConversationCacheProvider, chatNetworkConfigProvider);
  }

  /**
   * Static path that skips the providers, for callers that already hold the five objects; it adds
   * no null checks of its own.
   */
  public static ChatHelperImpl newInstance(ChatWebSocketService webSocketService,
      ChatDatabases chatDatabases, ChatCountersProvider countersProvider,
      ActiveConversationCache activeConversationCache, ChatNetworkConfig chatNetworkConfig) {
    return new ChatHelperImpl(webSocketService, chatDatabases, countersProvider, activeConversationCache, chatNetworkConfig);
  }
}
