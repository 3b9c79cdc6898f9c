/*
 * Builds ChatInputViewModel from five providers: a send-message use case, an Apollo service, the
 * user session, an experiment helper and a file helper. get() asks each provider for a value and
 * passes the results to newInstance, which calls the constructor. create only stores the
 * providers, so nothing is resolved until get() runs, and newInstance can also be called directly
 * with ready objects.
 */
package com.syletia.chat.impl.conversation.input;

import com.norravia.common.core.helpers.ExperimentHelper;
import com.norravia.common.core.helpers.UserSession;
import com.norravia.common.util.FileHelper;
import com.syletia.chat.impl.network.apollo.ApolloService;
import com.syletia.chat.impl.network.newchat.usecase.ChatSendMessageUseCase;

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
public final class ChatInputViewModel_Factory implements Factory<ChatInputViewModel> {
  // Providers are kept rather than values, so each get() reads them afresh. Whether that yields
  // new or shared dependencies depends on each provider.
  private final Provider<ChatSendMessageUseCase> sendMessageUseCaseProvider;

  private final Provider<ApolloService> apolloServiceProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<ExperimentHelper> experimentHelperProvider;

  private final Provider<FileHelper> fileHelperProvider;

  public ChatInputViewModel_Factory(Provider<ChatSendMessageUseCase> sendMessageUseCaseProvider,
      Provider<ApolloService> apolloServiceProvider, Provider<UserSession> userSessionProvider,
      Provider<ExperimentHelper> experimentHelperProvider, Provider<FileHelper> fileHelperProvider) {
    this.sendMessageUseCaseProvider = sendMessageUseCaseProvider;
    this.apolloServiceProvider = apolloServiceProvider;
    this.userSessionProvider = userSessionProvider;
    this.experimentHelperProvider = experimentHelperProvider;
    this.fileHelperProvider = fileHelperProvider;
  }

  @Override
  public ChatInputViewModel get() {
    // Providers are read in constructor parameter order, and one get() call builds exactly one new
    // ChatInputViewModel.
    return newInstance(sendMessageUseCaseProvider.get(), apolloServiceProvider.get(), userSessionProvider.get(), experimentHelperProvider.get(), fileHelperProvider.get());
  }

  public static ChatInputViewModel_Factory create(
      Provider<ChatSendMessageUseCase> sendMessageUseCaseProvider,
      Provider<ApolloService> apolloServiceProvider, Provider<UserSession> userSessionProvider,
      Provider<ExperimentHelper> experimentHelperProvider,
      Provider<FileHelper> fileHelperProvider) {
    return new ChatInputViewModel_Factory(sendMessageUseCaseProvider, apolloServiceProvider, userSessionProvider, experimentHelperProvider, fileHelperProvider);
  }

  public static ChatInputViewModel newInstance(ChatSendMessageUseCase sendMessageUseCase,
      ApolloService apolloService, UserSession userSession, ExperimentHelper experimentHelper,
      FileHelper fileHelper) {
    // Parameter order mirrors ChatInputViewModel's constructor, so a change there needs matching
    // changes in get(), create and this factory's constructor.
    return new ChatInputViewModel(sendMessageUseCase, apolloService, userSession, experimentHelper, fileHelper);
  }
}
