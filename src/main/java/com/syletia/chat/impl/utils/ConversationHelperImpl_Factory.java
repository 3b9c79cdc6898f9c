package com.syletia.chat.impl.utils;

import com.norravia.common.domain.AppCoroutineDispatchers;
import com.syletia.chat.impl.network.newchat.NewChatService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConversationHelperImpl_Factory implements Factory<ConversationHelperImpl> {
  private final Provider<NewChatService> newChatServiceProvider;

  private final Provider<AppCoroutineDispatchers> dispatchersProvider;

  public ConversationHelperImpl_Factory(Provider<NewChatService> newChatServiceProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider) {
    this.newChatServiceProvider = newChatServiceProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ConversationHelperImpl get() {
    return newInstance(newChatServiceProvider.get(), dispatchersProvider.get());
  }

  public static ConversationHelperImpl_Factory create(
      Provider<NewChatService> newChatServiceProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider) {
    return new ConversationHelperImpl_Factory(newChatServiceProvider, dispatchersProvider);
  }

  public static ConversationHelperImpl newInstance(NewChatService newChatService,
      AppCoroutineDispatchers dispatchers) {
    return new ConversationHelperImpl(newChatService, dispatchers);
  }
}
