package com.syletia.olx.chat;

import com.syletia.chat.UserBlockedStateChangeUseCase;
import com.syletia.chat.models.ChatConversation;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.flow.Flow;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ChatConversationActionsDecoratorImpl_Factory {
  private final Provider<UserBlockedStateChangeUseCase> userBlockedStateChangeProvider;

  public ChatConversationActionsDecoratorImpl_Factory(
      Provider<UserBlockedStateChangeUseCase> userBlockedStateChangeProvider) {
    this.userBlockedStateChangeProvider = userBlockedStateChangeProvider;
  }

  public ChatConversationActionsDecoratorImpl get(Flow<ChatConversation> conversationFlow) {
    return newInstance(conversationFlow, userBlockedStateChangeProvider.get());
  }

  public static ChatConversationActionsDecoratorImpl_Factory create(
      Provider<UserBlockedStateChangeUseCase> userBlockedStateChangeProvider) {
    return new ChatConversationActionsDecoratorImpl_Factory(userBlockedStateChangeProvider);
  }

  public static ChatConversationActionsDecoratorImpl newInstance(Flow<ChatConversation> conversationFlow,
      UserBlockedStateChangeUseCase userBlockedStateChange) {
    return new ChatConversationActionsDecoratorImpl(conversationFlow, userBlockedStateChange);
  }
}
