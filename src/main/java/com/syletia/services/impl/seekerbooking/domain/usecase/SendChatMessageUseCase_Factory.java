/*
 * Builds SendChatMessageUseCase instances around a ConversationHelper taken from a provider:
 * create keeps the provider, and get resolves it and calls newInstance, which runs the
 * constructor.
 */
package com.syletia.services.impl.seekerbooking.domain.usecase;

import com.syletia.chat.ConversationHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SendChatMessageUseCase_Factory implements Factory<SendChatMessageUseCase> {
  private final Provider<ConversationHelper> conversationHelperProvider;

  public SendChatMessageUseCase_Factory(
      Provider<ConversationHelper> conversationHelperProvider) {
    this.conversationHelperProvider = conversationHelperProvider;
  }

  @Override
  public SendChatMessageUseCase get() {
    return newInstance(conversationHelperProvider.get());
  }

  public static SendChatMessageUseCase_Factory create(
      Provider<ConversationHelper> conversationHelperProvider) {
    return new SendChatMessageUseCase_Factory(conversationHelperProvider);
  }

  /**
   * Usable without any provider when a ConversationHelper is already at hand. Each call returns a
   * new use case that holds the given helper.
   */
  public static SendChatMessageUseCase newInstance(ConversationHelper conversationHelper) {
    return new SendChatMessageUseCase(conversationHelper);
  }
}
