/*
 * Creates ChatViewProviderImpl from an Optional<ChatExternalContracts>, so the contracts may be
 * absent as an empty Optional and the view provider is still built. The provider is stored at
 * construction and queried on each get(), which means a fresh lookup and a new instance on every
 * call.
 */
package com.syletia.chat.impl.utils;

import com.syletia.chat.ChatExternalContracts;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Optional;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ChatViewProviderImpl_Factory implements Factory<ChatViewProviderImpl> {
  private final Provider<Optional<ChatExternalContracts>> chatExternalContractsProvider;

  public ChatViewProviderImpl_Factory(
      Provider<Optional<ChatExternalContracts>> chatExternalContractsProvider) {
    this.chatExternalContractsProvider = chatExternalContractsProvider;
  }

  @Override
  public ChatViewProviderImpl get() {
    return newInstance(chatExternalContractsProvider.get());
  }

  public static ChatViewProviderImpl_Factory create(
      Provider<Optional<ChatExternalContracts>> chatExternalContractsProvider) {
    return new ChatViewProviderImpl_Factory(chatExternalContractsProvider);
  }

  /**
   * The Optional is passed through unchanged, with no check here for an empty value.
   */
  public static ChatViewProviderImpl newInstance(
      Optional<ChatExternalContracts> chatExternalContracts) {
    return new ChatViewProviderImpl(chatExternalContracts);
  }
}
