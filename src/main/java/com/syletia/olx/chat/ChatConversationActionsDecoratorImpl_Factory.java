/*
 * Creates ChatConversationActionsDecoratorImpl when the conversation flow is known only at call
 * time: the flow arrives as the argument of get(), while the block/report provider is taken from
 * the held provider. Because get() needs an argument, this class implements no Factory interface.
 */
package com.syletia.olx.chat;

import com.norravia.blockreport.BlockReportConversationActionsProvider;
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
  private final Provider<BlockReportConversationActionsProvider> blockReportActionsProviderProvider;

  public ChatConversationActionsDecoratorImpl_Factory(
      Provider<BlockReportConversationActionsProvider> blockReportActionsProviderProvider) {
    this.blockReportActionsProviderProvider = blockReportActionsProviderProvider;
  }

  public ChatConversationActionsDecoratorImpl get(Flow<ChatConversation> conversationFlow) {
    // The provider is asked again on each get(), so whether decorators share one block/report
    // provider depends on that binding's scope.
    return newInstance(conversationFlow, blockReportActionsProviderProvider.get());
  }

  public static ChatConversationActionsDecoratorImpl_Factory create(
      Provider<BlockReportConversationActionsProvider> blockReportActionsProviderProvider) {
    return new ChatConversationActionsDecoratorImpl_Factory(blockReportActionsProviderProvider);
  }

  // Passes both arguments straight to the constructor with no lookup; get() uses it, and any
  // caller already holding both can too.
  public static ChatConversationActionsDecoratorImpl newInstance(Flow<ChatConversation> conversationFlow,
      BlockReportConversationActionsProvider blockReportActionsProvider) {
    return new ChatConversationActionsDecoratorImpl(conversationFlow, blockReportActionsProvider);
  }
}
