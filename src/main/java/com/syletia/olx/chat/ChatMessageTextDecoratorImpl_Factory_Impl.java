/*
 * Lets callers build a ChatMessageTextDecoratorImpl for a given conversation through the Factory
 * interface. The conversation is handed to the delegate factory, which adds the injected
 * arguments.
 */
package com.syletia.olx.chat;

import com.syletia.chat.models.ChatConversation;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

@DaggerGenerated
public final class ChatMessageTextDecoratorImpl_Factory_Impl implements ChatMessageTextDecoratorImpl.Factory {
  private final ChatMessageTextDecoratorImpl_Factory delegateFactory;

  public ChatMessageTextDecoratorImpl_Factory_Impl(ChatMessageTextDecoratorImpl_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ChatMessageTextDecoratorImpl create(ChatConversation chatConversation) {
    // Nothing is cached, so every call yields a new decorator bound to the conversation passed in.
    return delegateFactory.get(chatConversation);
  }

  public static javax.inject.Provider<ChatMessageTextDecoratorImpl.Factory> create(
      ChatMessageTextDecoratorImpl_Factory delegateFactory) {
    return InstanceFactory.create(new ChatMessageTextDecoratorImpl_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<ChatMessageTextDecoratorImpl.Factory> createFactoryProvider(
      ChatMessageTextDecoratorImpl_Factory delegateFactory) {
    // This is identical to create but returns Dagger's internal Provider type, and both wrap a new
    // adapter.
    return InstanceFactory.create(new ChatMessageTextDecoratorImpl_Factory_Impl(delegateFactory));
  }
}
