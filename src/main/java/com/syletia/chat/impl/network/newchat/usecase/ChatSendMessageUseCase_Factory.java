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
public final class ChatSendMessageUseCase_Factory implements Factory<ChatSendMessageUseCase> {
  private final Provider<NewChatService> serviceProvider;

  public ChatSendMessageUseCase_Factory(Provider<NewChatService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ChatSendMessageUseCase get() {
    return newInstance(serviceProvider.get());
  }

  public static ChatSendMessageUseCase_Factory create(Provider<NewChatService> serviceProvider) {
    return new ChatSendMessageUseCase_Factory(serviceProvider);
  }

  public static ChatSendMessageUseCase newInstance(NewChatService service) {
    return new ChatSendMessageUseCase(service);
  }
}
