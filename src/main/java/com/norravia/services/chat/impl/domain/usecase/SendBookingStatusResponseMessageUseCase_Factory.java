/*
 * Produces SendBookingStatusResponseMessageUseCase objects for Dagger, each one wired to a
 * ConversationHelper taken from a stored Provider at get time. The constructor sets that provider
 * once, and it is the factory's only state.
 */
package com.norravia.services.chat.impl.domain.usecase;

import com.syletia.chat.ConversationHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SendBookingStatusResponseMessageUseCase_Factory implements Factory<SendBookingStatusResponseMessageUseCase> {
  // The field is final, so a factory keeps the same provider for its whole life.
  private final Provider<ConversationHelper> conversationHelperProvider;

  public SendBookingStatusResponseMessageUseCase_Factory(
      Provider<ConversationHelper> conversationHelperProvider) {
    this.conversationHelperProvider = conversationHelperProvider;
  }

  // Calls the provider once per use case, so whether use cases share a ConversationHelper is up to
  // that provider.
  @Override
  public SendBookingStatusResponseMessageUseCase get() {
    return newInstance(conversationHelperProvider.get());
  }

  public static SendBookingStatusResponseMessageUseCase_Factory create(
      Provider<ConversationHelper> conversationHelperProvider) {
    return new SendBookingStatusResponseMessageUseCase_Factory(conversationHelperProvider);
  }

  public static SendBookingStatusResponseMessageUseCase newInstance(
      ConversationHelper conversationHelper) {
    return new SendBookingStatusResponseMessageUseCase(conversationHelper);
  }
}
