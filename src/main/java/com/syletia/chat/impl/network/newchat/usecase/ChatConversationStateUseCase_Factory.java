package com.syletia.chat.impl.network.newchat.usecase;

import com.syletia.chat.impl.network.newchat.NewChatService;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatConversationStateUseCase_Factory implements Factory<ChatConversationStateUseCase> {
  private final Provider<NewChatService> serviceProvider;

  public ChatConversationStateUseCase_Factory(Provider<NewChatService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ChatConversationStateUseCase get() {
    return newInstance(serviceProvider.get());
  }

  public static ChatConversationStateUseCase_Factory create(Provider<NewChatService> serviceProvider) {
    return new ChatConversationStateUseCase_Factory(serviceProvider);
  }

  public static ChatConversationStateUseCase newInstance(NewChatService service) {
    return new ChatConversationStateUseCase(service);
  }
}
