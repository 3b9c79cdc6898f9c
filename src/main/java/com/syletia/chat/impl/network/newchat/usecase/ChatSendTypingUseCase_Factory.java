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
public final class ChatSendTypingUseCase_Factory implements Factory<ChatSendTypingUseCase> {
  private final Provider<NewChatService> serviceProvider;

  public ChatSendTypingUseCase_Factory(Provider<NewChatService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ChatSendTypingUseCase get() {
    return newInstance(serviceProvider.get());
  }

  public static ChatSendTypingUseCase_Factory create(Provider<NewChatService> serviceProvider) {
    return new ChatSendTypingUseCase_Factory(serviceProvider);
  }

  public static ChatSendTypingUseCase newInstance(NewChatService service) {
    return new ChatSendTypingUseCase(service);
  }
}
