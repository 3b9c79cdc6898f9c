/*
 * Adapts ChatConversationActionsDecoratorImpl_Factory to the
 * ChatConversationActionsDecoratorImpl.Factory interface. Callers supply a conversation flow at
 * runtime, and the delegate supplies the remaining constructor arguments. Wiring code obtains the
 * adapter through one of the static methods and then calls create once for each decorator it
 * needs.
 */
package com.syletia.olx.chat;

import com.syletia.chat.models.ChatConversation;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import kotlinx.coroutines.flow.Flow;

@DaggerGenerated
public final class ChatConversationActionsDecoratorImpl_Factory_Impl implements ChatConversationActionsDecoratorImpl.Factory {
  private final ChatConversationActionsDecoratorImpl_Factory delegateFactory;

  public ChatConversationActionsDecoratorImpl_Factory_Impl(ChatConversationActionsDecoratorImpl_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ChatConversationActionsDecoratorImpl create(Flow<ChatConversation> conversationFlow) {
    // Each call builds a new decorator through the delegate, and the flow is passed on unchanged.
    return delegateFactory.get(conversationFlow);
  }

  public static javax.inject.Provider<ChatConversationActionsDecoratorImpl.Factory> create(
      ChatConversationActionsDecoratorImpl_Factory delegateFactory) {
    // InstanceFactory hands back this one adapter on every get, so all consumers share it.
    return InstanceFactory.create(new ChatConversationActionsDecoratorImpl_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<ChatConversationActionsDecoratorImpl.Factory> createFactoryProvider(
      ChatConversationActionsDecoratorImpl_Factory delegateFactory) {
    // This does the same as create above, but returns the adapter as Dagger's internal Provider
    // type.
    return InstanceFactory.create(new ChatConversationActionsDecoratorImpl_Factory_Impl(delegateFactory));
  }
}
