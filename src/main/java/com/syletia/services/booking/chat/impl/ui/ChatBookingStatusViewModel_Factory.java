/*
 * Dagger factory for ChatBookingStatusViewModel, built from seven providers. The dependencies are
 * a config factory, three booking use cases, date utilities, a tracker-helper factory and the ad
 * booking helper. create() stores the providers without resolving them. Each get() resolves all
 * seven and passes them to newInstance(), which calls the ViewModel constructor in the same order.
 */
package com.syletia.services.booking.chat.impl.ui;

import com.syletia.services.booking.adpage.ServicesAdBookingHelper;
import com.syletia.services.booking.chat.impl.domain.usecase.GetAdBookingsStatusUseCase;
import com.syletia.services.booking.chat.impl.domain.usecase.SendAdBookingStatusUpdateUseCase;
import com.syletia.services.booking.chat.impl.domain.usecase.SendBookingStatusResponseMessageUseCase;
import com.syletia.services.booking.chat.impl.tracking.ChatBookingStatusTrackerHelper;
import com.syletia.services.booking.chat.impl.utils.ChatBookingStatusConfigFactory;
import com.syletia.services.booking.common.impl.utils.DateUtilsServices;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Both annotations are empty: no scope and no qualifier apply, so no instance is cached here and
 * every get() yields a new ViewModel.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChatBookingStatusViewModel_Factory implements Factory<ChatBookingStatusViewModel> {
  private final Provider<ChatBookingStatusConfigFactory> chatBookingStatusConfigFactoryProvider;

  private final Provider<GetAdBookingsStatusUseCase> getAdBookingsStatusUseCaseProvider;

  private final Provider<SendAdBookingStatusUpdateUseCase> sendAdBookingStatusUpdateUseCaseProvider;

  /**
   * Supplies a SendBookingStatusResponseMessageUseCase. That type is what reaches the
   * constructor's fourth parameter.
   */
  private final Provider<SendBookingStatusResponseMessageUseCase> sendChatBookingStatusMessageUseCaseProvider;

  private final Provider<DateUtilsServices> dateUtilsServicesProvider;

  /**
   * Supplies the tracker-helper factory rather than a helper itself. The ViewModel can then obtain
   * helpers through its create() method when it needs them.
   */
  private final Provider<ChatBookingStatusTrackerHelper.Factory> trackerHelperFactoryProvider;

  private final Provider<ServicesAdBookingHelper> servicesAdBookingHelperProvider;

  public ChatBookingStatusViewModel_Factory(
      Provider<ChatBookingStatusConfigFactory> chatBookingStatusConfigFactoryProvider,
      Provider<GetAdBookingsStatusUseCase> getAdBookingsStatusUseCaseProvider,
      Provider<SendAdBookingStatusUpdateUseCase> sendAdBookingStatusUpdateUseCaseProvider,
      Provider<SendBookingStatusResponseMessageUseCase> sendChatBookingStatusMessageUseCaseProvider,
      Provider<DateUtilsServices> dateUtilsServicesProvider,
      Provider<ChatBookingStatusTrackerHelper.Factory> trackerHelperFactoryProvider,
      Provider<ServicesAdBookingHelper> servicesAdBookingHelperProvider) {
    this.chatBookingStatusConfigFactoryProvider = chatBookingStatusConfigFactoryProvider;
    this.getAdBookingsStatusUseCaseProvider = getAdBookingsStatusUseCaseProvider;
    this.sendAdBookingStatusUpdateUseCaseProvider = sendAdBookingStatusUpdateUseCaseProvider;
    this.sendChatBookingStatusMessageUseCaseProvider = sendChatBookingStatusMessageUseCaseProvider;
    this.dateUtilsServicesProvider = dateUtilsServicesProvider;
    this.trackerHelperFactoryProvider = trackerHelperFactoryProvider;
    this.servicesAdBookingHelperProvider = servicesAdBookingHelperProvider;
  }

  /**
   * Calls all seven providers' get() on each invocation, in constructor order. Each new ViewModel
   * therefore receives whatever the providers return at that moment, shared or fresh.
   */
  @Override
  public ChatBookingStatusViewModel get() {
    return newInstance(chatBookingStatusConfigFactoryProvider.get(), getAdBookingsStatusUseCaseProvider.get(), sendAdBookingStatusUpdateUseCaseProvider.get(), sendChatBookingStatusMessageUseCaseProvider.get(), dateUtilsServicesProvider.get(), trackerHelperFactoryProvider.get(), servicesAdBookingHelperProvider.get());
  }

  /**
   * Wraps the seven providers in a new factory. The order must match the constructor, since the
   * parameters pass straight through.
   */
  public static ChatBookingStatusViewModel_Factory create(
      Provider<ChatBookingStatusConfigFactory> chatBookingStatusConfigFactoryProvider,
      Provider<GetAdBookingsStatusUseCase> getAdBookingsStatusUseCaseProvider,
      Provider<SendAdBookingStatusUpdateUseCase> sendAdBookingStatusUpdateUseCaseProvider,
      Provider<SendBookingStatusResponseMessageUseCase> sendChatBookingStatusMessageUseCaseProvider,
      Provider<DateUtilsServices> dateUtilsServicesProvider,
      Provider<ChatBookingStatusTrackerHelper.Factory> trackerHelperFactoryProvider,
      Provider<ServicesAdBookingHelper> servicesAdBookingHelperProvider) {
    return new ChatBookingStatusViewModel_Factory(chatBookingStatusConfigFactoryProvider, getAdBookingsStatusUseCaseProvider, sendAdBookingStatusUpdateUseCaseProvider, sendChatBookingStatusMessageUseCaseProvider, dateUtilsServicesProvider, trackerHelperFactoryProvider, servicesAdBookingHelperProvider);
  }

  /**
   * Builds the ViewModel from objects already resolved. Changing the ChatBookingStatusViewModel
   * constructor means changing this signature and the arguments in get().
   */
  public static ChatBookingStatusViewModel newInstance(
      ChatBookingStatusConfigFactory chatBookingStatusConfigFactory,
      GetAdBookingsStatusUseCase getAdBookingsStatusUseCase,
      SendAdBookingStatusUpdateUseCase sendAdBookingStatusUpdateUseCase,
      SendBookingStatusResponseMessageUseCase sendChatBookingStatusMessageUseCase,
      DateUtilsServices dateUtilsServices, ChatBookingStatusTrackerHelper.Factory trackerHelperFactory,
      ServicesAdBookingHelper servicesAdBookingHelper) {
    return new ChatBookingStatusViewModel(chatBookingStatusConfigFactory, getAdBookingsStatusUseCase, sendAdBookingStatusUpdateUseCase, sendChatBookingStatusMessageUseCase, dateUtilsServices, trackerHelperFactory, servicesAdBookingHelper);
  }
}
