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
public final class ChatConversationsFetchUseCase_Factory implements Factory<ChatConversationsFetchUseCase> {
  private final Provider<NewChatService> serviceProvider;

  public ChatConversationsFetchUseCase_Factory(Provider<NewChatService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ChatConversationsFetchUseCase get() {
    return newInstance(serviceProvider.get());
  }

  public static ChatConversationsFetchUseCase_Factory create(Provider<NewChatService> serviceProvider) {
    return new ChatConversationsFetchUseCase_Factory(serviceProvider);
  }

  public static ChatConversationsFetchUseCase newInstance(NewChatService service) {
    return new ChatConversationsFetchUseCase(service);
  }
}
