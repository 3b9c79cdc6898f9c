/*
 * Builds ChatMessageTextDecoratorImpl from a conversation given at call time; with no other
 * dependency, the factory holds no providers, and get, create and newInstance only pass the
 * conversation on.
 */
package com.syletia.olx.chat;

import com.syletia.chat.models.ChatConversation;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ChatMessageTextDecoratorImpl_Factory {
  public ChatMessageTextDecoratorImpl_Factory() {
  }

  // Each call makes a new decorator; nothing is cached.
  public ChatMessageTextDecoratorImpl get(ChatConversation chatConversation) {
    return newInstance(chatConversation);
  }

  public static ChatMessageTextDecoratorImpl_Factory create() {
    return new ChatMessageTextDecoratorImpl_Factory();
  }

  public static ChatMessageTextDecoratorImpl newInstance(ChatConversation chatConversation) {
    return new ChatMessageTextDecoratorImpl(chatConversation);
  }
}
