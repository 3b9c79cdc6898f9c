/*
 * Fills the dependency fields of an already-created ChatConversationActivity. The injector keeps
 * five providers, and injectMembers asks each one for a value once per call, in a fixed order. It
 * passes each value to a matching static method that writes one field directly. Those static
 * methods can also be called on their own to set a single field. Three of the values arrive
 * wrapped in Optional, so the activity receives a possibly empty Optional instead of a plain
 * reference.
 */
package com.syletia.chat.impl.conversation.newconversation;

import com.syletia.chat.ChatBookingStatusViewProvider;
import com.syletia.chat.ChatDeliveryOptInViewProvider;
import com.syletia.chat.ChatExternalContracts;
import com.syletia.chat.impl.utils.PushReceivedListener;
import com.syletia.chat.impl.websocket.ChatWebSocketService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import java.util.Optional;

import javax.inject.Provider;

/**
 * Field injection is used because Android constructs the activity itself, so dependencies must be
 * written into an existing instance rather than passed to a constructor.
 */
@QualifierMetadata
@DaggerGenerated
public final class ChatConversationActivity_MembersInjector implements MembersInjector<ChatConversationActivity> {
  /**
   * The provider is queried on every injectMembers call, so whether two injections share one
   * service instance depends on the binding's scope, not on this class.
   */
  private final Provider<ChatWebSocketService> chatWebSocketServiceProvider;

  /**
   * An absent optional binding reaches the activity as an empty Optional rather than as a failure
   * here; the activity must check presence before use.
   */
  private final Provider<Optional<ChatDeliveryOptInViewProvider>> chatDeliveryViewProvider;

  private final Provider<Optional<ChatBookingStatusViewProvider>> chatBookingStatusViewProvider;

  private final Provider<Optional<ChatExternalContracts>> chatExternalContractsProvider;

  private final Provider<PushReceivedListener.Factory> pushReceivedListenerFactoryProvider;

  /**
   * Only stores the providers; no dependency is resolved until injectMembers runs, so building the
   * injector has no side effects on the graph.
   */
  public ChatConversationActivity_MembersInjector(
      Provider<ChatWebSocketService> chatWebSocketServiceProvider,
      Provider<Optional<ChatDeliveryOptInViewProvider>> chatDeliveryViewProvider,
      Provider<Optional<ChatBookingStatusViewProvider>> chatBookingStatusViewProvider,
      Provider<Optional<ChatExternalContracts>> chatExternalContractsProvider,
      Provider<PushReceivedListener.Factory> pushReceivedListenerFactoryProvider) {
    this.chatWebSocketServiceProvider = chatWebSocketServiceProvider;
    this.chatDeliveryViewProvider = chatDeliveryViewProvider;
    this.chatBookingStatusViewProvider = chatBookingStatusViewProvider;
    this.chatExternalContractsProvider = chatExternalContractsProvider;
    this.pushReceivedListenerFactoryProvider = pushReceivedListenerFactoryProvider;
  }

  /**
   * Static entry point equivalent to the constructor, letting a component obtain the injector
   * without naming the constructor.
   */
  public static MembersInjector<ChatConversationActivity> create(
      Provider<ChatWebSocketService> chatWebSocketServiceProvider,
      Provider<Optional<ChatDeliveryOptInViewProvider>> chatDeliveryViewProvider,
      Provider<Optional<ChatBookingStatusViewProvider>> chatBookingStatusViewProvider,
      Provider<Optional<ChatExternalContracts>> chatExternalContractsProvider,
      Provider<PushReceivedListener.Factory> pushReceivedListenerFactoryProvider) {
    return new ChatConversationActivity_MembersInjector(chatWebSocketServiceProvider, chatDeliveryViewProvider, chatBookingStatusViewProvider, chatExternalContractsProvider, pushReceivedListenerFactoryProvider);
  }

  @Override
  public void injectMembers(ChatConversationActivity instance) {
    injectChatWebSocketService(instance, chatWebSocketServiceProvider.get());
    injectChatDeliveryViewProvider(instance, chatDeliveryViewProvider.get());
    injectChatBookingStatusViewProvider(instance, chatBookingStatusViewProvider.get());
    injectChatExternalContracts(instance, chatExternalContractsProvider.get());
    injectPushReceivedListenerFactory(instance, pushReceivedListenerFactoryProvider.get());
  }

  /**
   * The annotation records the fully qualified target field, and the body writes it directly, so
   * that field must stay non-private and visible from this package.
   */
  @InjectedFieldSignature("com.syletia.chat.impl.conversation.newconversation.ChatConversationActivity.chatWebSocketService")
  public static void injectChatWebSocketService(ChatConversationActivity instance,
      ChatWebSocketService chatWebSocketService) {
    instance.chatWebSocketService = chatWebSocketService;
  }

  @InjectedFieldSignature("com.syletia.chat.impl.conversation.newconversation.ChatConversationActivity.chatDeliveryViewProvider")
  public static void injectChatDeliveryViewProvider(ChatConversationActivity instance,
      Optional<ChatDeliveryOptInViewProvider> chatDeliveryViewProvider) {
    instance.chatDeliveryViewProvider = chatDeliveryViewProvider;
  }

  @InjectedFieldSignature("com.syletia.chat.impl.conversation.newconversation.ChatConversationActivity.chatBookingStatusViewProvider")
  public static void injectChatBookingStatusViewProvider(ChatConversationActivity instance,
      Optional<ChatBookingStatusViewProvider> chatBookingStatusViewProvider) {
    instance.chatBookingStatusViewProvider = chatBookingStatusViewProvider;
  }

  @InjectedFieldSignature("com.syletia.chat.impl.conversation.newconversation.ChatConversationActivity.chatExternalContracts")
  public static void injectChatExternalContracts(ChatConversationActivity instance,
      Optional<ChatExternalContracts> chatExternalContracts) {
    instance.chatExternalContracts = chatExternalContracts;
  }

  /**
   * The activity receives a factory, not a listener, so any listener instances are created later
   * by the activity's own code.
   */
  @InjectedFieldSignature("com.syletia.chat.impl.conversation.newconversation.ChatConversationActivity.pushReceivedListenerFactory")
  public static void injectPushReceivedListenerFactory(ChatConversationActivity instance,
      PushReceivedListener.Factory pushReceivedListenerFactory) {
    instance.pushReceivedListenerFactory = pushReceivedListenerFactory;
  }
}
