/*
 * Builds ChatConversationViewModel instances from twenty-one dependency providers. The constructor
 * and create only store the providers. Each get() resolves every provider once, in
 * constructor-argument order, and passes the results to newInstance, which calls the view model
 * constructor directly. Nothing is cached here, so each get() produces a fresh view model and
 * fresh lookups. newInstance can also be called on its own with values that are already resolved,
 * bypassing the providers.
 */
package com.syletia.chat.impl.conversation.newconversation;

import androidx.lifecycle.SavedStateHandle;

import com.norravia.common.core.helpers.UserSession;
import com.syletia.chat.ChatConversationActionsDecorator;
import com.syletia.chat.ChatExternalRepository;
import com.syletia.chat.ChatMessageTextDecorator;
import com.syletia.chat.MessageWidgetProvider;
import com.syletia.chat.UserBlockedStateChangeUseCase;
import com.syletia.chat.impl.ChatPreferences;
import com.syletia.chat.impl.conversation.FraudDetectionController;
import com.syletia.chat.impl.database.BuyingChatListItemsDao;
import com.syletia.chat.impl.database.MyConversationsDao;
import com.syletia.chat.impl.database.SellingChatListItemsDao;
import com.syletia.chat.impl.database.UndeliveredMessagesDao;
import com.syletia.chat.impl.map.MapHelper;
import com.syletia.chat.impl.network.newchat.NewChatService;
import com.syletia.chat.impl.network.newchat.usecase.ChatConversationFetchUseCase;
import com.syletia.chat.impl.network.newchat.usecase.ChatConversationStateUseCase;
import com.syletia.chat.impl.network.newchat.usecase.ChatSendMessageUseCase;
import com.syletia.chat.impl.network.newchat.usecase.ChatSendTypingUseCase;
import com.syletia.chat.impl.utils.ChatCountersProvider;
import com.syletia.chat.impl.utils.DateUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Optional;

import javax.inject.Provider;

/**
 * Implements Factory so a view-model factory can request instances through get(); any scoping or
 * reuse happens outside this class.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChatConversationViewModel_Factory implements Factory<ChatConversationViewModel> {
  /**
   * Resolved on each get(), so every view model receives whatever SavedStateHandle the provider
   * yields at that moment rather than one captured when the factory was built.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Holds the NewChatService binding; the view model constructor receives it under the parameter
   * name chatApiService.
   */
  private final Provider<NewChatService> chatApiServiceProvider;

  private final Provider<ChatConversationFetchUseCase> conversationFetchUseCaseProvider;

  private final Provider<ChatConversationStateUseCase> conversationStateUseCaseProvider;

  private final Provider<ChatSendMessageUseCase> sendMessageUseCaseProvider;

  private final Provider<ChatSendTypingUseCase> sendTypingUseCaseProvider;

  private final Provider<ChatPreferences> chatPreferencesProvider;

  /**
   * The four data-access providers (undelivered messages, my conversations, buying and selling
   * list items) are passed to the constructor in exactly this order.
   */
  private final Provider<UndeliveredMessagesDao> undeliveredMessagesDaoProvider;

  private final Provider<MyConversationsDao> myConversationsDaoProvider;

  private final Provider<BuyingChatListItemsDao> buyingChatListItemsDaoProvider;

  private final Provider<SellingChatListItemsDao> sellingChatListItemsDaoProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<ChatExternalRepository> externalRepositoryProvider;

  private final Provider<ChatCountersProvider> countersProvider;

  private final Provider<MapHelper> mapHelperProvider;

  /**
   * An empty Optional from any of the three optional providers is forwarded unchanged, so the view
   * model must handle absent decorators and an absent blocked-state use case.
   */
  private final Provider<Optional<ChatMessageTextDecorator.Factory>> messageTextDecoratorFactoryProvider;

  private final Provider<Optional<ChatConversationActionsDecorator.Factory>> actionsDecoratorFactoryProvider;

  private final Provider<Optional<UserBlockedStateChangeUseCase>> userBlockedStateChangeUseCaseProvider;

  /**
   * A factory is injected instead of a controller, so the view model decides when and how many
   * controllers to create.
   */
  private final Provider<FraudDetectionController.Factory> fraudDetectionControllerFactoryProvider;

  private final Provider<MessageWidgetProvider> messageWidgetProvider;

  private final Provider<DateUtils> dateUtilsProvider;

  /**
   * Every parameter has a distinct generic type, so a reordering mistake between the constructor,
   * the fields and newInstance fails to compile instead of silently swapping dependencies.
   */
  public ChatConversationViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<NewChatService> chatApiServiceProvider,
      Provider<ChatConversationFetchUseCase> conversationFetchUseCaseProvider,
      Provider<ChatConversationStateUseCase> conversationStateUseCaseProvider,
      Provider<ChatSendMessageUseCase> sendMessageUseCaseProvider,
      Provider<ChatSendTypingUseCase> sendTypingUseCaseProvider,
      Provider<ChatPreferences> chatPreferencesProvider,
      Provider<UndeliveredMessagesDao> undeliveredMessagesDaoProvider,
      Provider<MyConversationsDao> myConversationsDaoProvider,
      Provider<BuyingChatListItemsDao> buyingChatListItemsDaoProvider,
      Provider<SellingChatListItemsDao> sellingChatListItemsDaoProvider,
      Provider<UserSession> userSessionProvider,
      Provider<ChatExternalRepository> externalRepositoryProvider,
      Provider<ChatCountersProvider> countersProvider, Provider<MapHelper> mapHelperProvider,
      Provider<Optional<ChatMessageTextDecorator.Factory>> messageTextDecoratorFactoryProvider,
      Provider<Optional<ChatConversationActionsDecorator.Factory>> actionsDecoratorFactoryProvider,
      Provider<Optional<UserBlockedStateChangeUseCase>> userBlockedStateChangeUseCaseProvider,
      Provider<FraudDetectionController.Factory> fraudDetectionControllerFactoryProvider,
      Provider<MessageWidgetProvider> messageWidgetProvider,
      Provider<DateUtils> dateUtilsProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.chatApiServiceProvider = chatApiServiceProvider;
    this.conversationFetchUseCaseProvider = conversationFetchUseCaseProvider;
    this.conversationStateUseCaseProvider = conversationStateUseCaseProvider;
    this.sendMessageUseCaseProvider = sendMessageUseCaseProvider;
    this.sendTypingUseCaseProvider = sendTypingUseCaseProvider;
    this.chatPreferencesProvider = chatPreferencesProvider;
    this.undeliveredMessagesDaoProvider = undeliveredMessagesDaoProvider;
    this.myConversationsDaoProvider = myConversationsDaoProvider;
    this.buyingChatListItemsDaoProvider = buyingChatListItemsDaoProvider;
    this.sellingChatListItemsDaoProvider = sellingChatListItemsDaoProvider;
    this.userSessionProvider = userSessionProvider;
    this.externalRepositoryProvider = externalRepositoryProvider;
    this.countersProvider = countersProvider;
    this.mapHelperProvider = mapHelperProvider;
    this.messageTextDecoratorFactoryProvider = messageTextDecoratorFactoryProvider;
    this.actionsDecoratorFactoryProvider = actionsDecoratorFactoryProvider;
    this.userBlockedStateChangeUseCaseProvider = userBlockedStateChangeUseCaseProvider;
    this.fraudDetectionControllerFactoryProvider = fraudDetectionControllerFactoryProvider;
    this.messageWidgetProvider = messageWidgetProvider;
    this.dateUtilsProvider = dateUtilsProvider;
  }

  /**
   * Calls the providers left to right in argument order; if any provider throws, the later ones
   * are not called and no view model is created. Two calls return two separate instances.
   */
  @Override
  public ChatConversationViewModel get() {
    return newInstance(savedStateHandleProvider.get(), chatApiServiceProvider.get(), conversationFetchUseCaseProvider.get(), conversationStateUseCaseProvider.get(), sendMessageUseCaseProvider.get(), sendTypingUseCaseProvider.get(), chatPreferencesProvider.get(), undeliveredMessagesDaoProvider.get(), myConversationsDaoProvider.get(), buyingChatListItemsDaoProvider.get(), sellingChatListItemsDaoProvider.get(), userSessionProvider.get(), externalRepositoryProvider.get(), countersProvider.get(), mapHelperProvider.get(), messageTextDecoratorFactoryProvider.get(), actionsDecoratorFactoryProvider.get(), userBlockedStateChangeUseCaseProvider.get(), fraudDetectionControllerFactoryProvider.get(), messageWidgetProvider.get(), dateUtilsProvider.get());
  }

  /**
   * Static equivalent of the constructor, returning the concrete factory type so callers can use
   * it as a Factory or a Provider.
   */
  public static ChatConversationViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<NewChatService> chatApiServiceProvider,
      Provider<ChatConversationFetchUseCase> conversationFetchUseCaseProvider,
      Provider<ChatConversationStateUseCase> conversationStateUseCaseProvider,
      Provider<ChatSendMessageUseCase> sendMessageUseCaseProvider,
      Provider<ChatSendTypingUseCase> sendTypingUseCaseProvider,
      Provider<ChatPreferences> chatPreferencesProvider,
      Provider<UndeliveredMessagesDao> undeliveredMessagesDaoProvider,
      Provider<MyConversationsDao> myConversationsDaoProvider,
      Provider<BuyingChatListItemsDao> buyingChatListItemsDaoProvider,
      Provider<SellingChatListItemsDao> sellingChatListItemsDaoProvider,
      Provider<UserSession> userSessionProvider,
      Provider<ChatExternalRepository> externalRepositoryProvider,
      Provider<ChatCountersProvider> countersProvider, Provider<MapHelper> mapHelperProvider,
      Provider<Optional<ChatMessageTextDecorator.Factory>> messageTextDecoratorFactoryProvider,
      Provider<Optional<ChatConversationActionsDecorator.Factory>> actionsDecoratorFactoryProvider,
      Provider<Optional<UserBlockedStateChangeUseCase>> userBlockedStateChangeUseCaseProvider,
      Provider<FraudDetectionController.Factory> fraudDetectionControllerFactoryProvider,
      Provider<MessageWidgetProvider> messageWidgetProvider,
      Provider<DateUtils> dateUtilsProvider) {
    return new ChatConversationViewModel_Factory(savedStateHandleProvider, chatApiServiceProvider, conversationFetchUseCaseProvider, conversationStateUseCaseProvider, sendMessageUseCaseProvider, sendTypingUseCaseProvider, chatPreferencesProvider, undeliveredMessagesDaoProvider, myConversationsDaoProvider, buyingChatListItemsDaoProvider, sellingChatListItemsDaoProvider, userSessionProvider, externalRepositoryProvider, countersProvider, mapHelperProvider, messageTextDecoratorFactoryProvider, actionsDecoratorFactoryProvider, userBlockedStateChangeUseCaseProvider, fraudDetectionControllerFactoryProvider, messageWidgetProvider, dateUtilsProvider);
  }

  /**
   * Performs no lookups; the caller supplies all twenty-one values in the same order the view
   * model constructor declares them.
   */
  public static ChatConversationViewModel newInstance(SavedStateHandle savedStateHandle,
      NewChatService chatApiService, ChatConversationFetchUseCase conversationFetchUseCase,
      ChatConversationStateUseCase conversationStateUseCase,
      ChatSendMessageUseCase sendMessageUseCase, ChatSendTypingUseCase sendTypingUseCase,
      ChatPreferences chatPreferences, UndeliveredMessagesDao undeliveredMessagesDao,
      MyConversationsDao myConversationsDao, BuyingChatListItemsDao buyingChatListItemsDao,
      SellingChatListItemsDao sellingChatListItemsDao, UserSession userSession,
      ChatExternalRepository externalRepository, ChatCountersProvider countersProvider,
      MapHelper mapHelper, Optional<ChatMessageTextDecorator.Factory> messageTextDecoratorFactory,
      Optional<ChatConversationActionsDecorator.Factory> actionsDecoratorFactory,
      Optional<UserBlockedStateChangeUseCase> userBlockedStateChangeUseCase,
      FraudDetectionController.Factory fraudDetectionControllerFactory,
      MessageWidgetProvider messageWidgetProvider, DateUtils dateUtils) {
    return new ChatConversationViewModel(savedStateHandle, chatApiService, conversationFetchUseCase, conversationStateUseCase, sendMessageUseCase, sendTypingUseCase, chatPreferences, undeliveredMessagesDao, myConversationsDao, buyingChatListItemsDao, sellingChatListItemsDao, userSession, externalRepository, countersProvider, mapHelper, messageTextDecoratorFactory, actionsDecoratorFactory, userBlockedStateChangeUseCase, fraudDetectionControllerFactory, messageWidgetProvider, dateUtils);
  }
}
