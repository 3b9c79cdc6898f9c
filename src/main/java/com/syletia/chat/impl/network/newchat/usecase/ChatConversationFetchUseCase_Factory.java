package com.syletia.chat.impl.network.newchat.usecase;

import com.syletia.chat.impl.network.newchat.NewChatService;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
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
public final class ChatConversationFetchUseCase_Factory implements Factory<ChatConversationFetchUseCase> {
  private final Provider<NewChatService> serviceProvider;

  public ChatConversationFetchUseCase_Factory(Provider<NewChatService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ChatConversationFetchUseCase get() {
    return newInstance(serviceProvider.get());
  }

  public static ChatConversationFetchUseCase_Factory create(Provider<NewChatService> serviceProvider) {
    return new ChatConversationFetchUseCase_Factory(serviceProvider);
  }

  public static ChatConversationFetchUseCase newInstance(NewChatService service) {
    return new ChatConversationFetchUseCase(service);
  }
}
