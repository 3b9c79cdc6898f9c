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
public final class GetCountersUseCase_Factory implements Factory<GetCountersUseCase> {
  private final Provider<NewChatService> newChatServiceProvider;

  public GetCountersUseCase_Factory(Provider<NewChatService> newChatServiceProvider) {
    this.newChatServiceProvider = newChatServiceProvider;
  }

  @Override
  public GetCountersUseCase get() {
    return newInstance(newChatServiceProvider.get());
  }

  public static GetCountersUseCase_Factory create(Provider<NewChatService> newChatServiceProvider) {
    return new GetCountersUseCase_Factory(newChatServiceProvider);
  }

  public static GetCountersUseCase newInstance(NewChatService newChatService) {
    return new GetCountersUseCase(newChatService);
  }
}
