package com.syletia.chat.impl.utils;

import androidx.lifecycle.Lifecycle;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PushReceivedListener_Factory {
  private final Provider<ActiveConversationCache> activeConversationCacheProvider;

  public PushReceivedListener_Factory(
      Provider<ActiveConversationCache> activeConversationCacheProvider) {
    this.activeConversationCacheProvider = activeConversationCacheProvider;
  }

  public PushReceivedListener get(Lifecycle lifecycle, PushReceivedCallback pushListenerCallback,
      ActiveConversationIdProvider activeConversationIdProvider) {
    return newInstance(lifecycle, pushListenerCallback, activeConversationIdProvider, activeConversationCacheProvider.get());
  }

  public static PushReceivedListener_Factory create(
      Provider<ActiveConversationCache> activeConversationCacheProvider) {
    return new PushReceivedListener_Factory(activeConversationCacheProvider);
  }

  public static PushReceivedListener newInstance(Lifecycle lifecycle,
      PushReceivedCallback pushListenerCallback,
      ActiveConversationIdProvider activeConversationIdProvider,
      ActiveConversationCache activeConversationCache) {
    return new PushReceivedListener(lifecycle, pushListenerCallback, activeConversationIdProvider, activeConversationCache);
  }
}
