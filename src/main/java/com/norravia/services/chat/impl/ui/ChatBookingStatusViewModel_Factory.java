/*
 * Assembles ChatBookingStatusViewModel for Dagger from seven dependencies, each held as a Provider
 * and resolved only when get runs. The constructor or create stores the providers. get then calls
 * each provider once, in constructor argument order, and newInstance passes the results straight
 * to the view model's constructor. The tracker dependency is a
 * ChatBookingStatusTrackerHelper.Factory, not a ChatBookingStatusTrackerHelper, so the view model
 * receives that Factory type rather than a tracker helper.
 */
package com.norravia.services.chat.impl.ui;

import com.norravia.services.chat.impl.domain.usecase.GetAdBookingsStatusUseCase;
import com.norravia.services.chat.impl.domain.usecase.SendAdBookingStatusUpdateUseCase;
import com.norravia.services.chat.impl.domain.usecase.SendBookingStatusResponseMessageUseCase;
import com.norravia.services.chat.impl.tracking.ChatBookingStatusTrackerHelper;
import com.norravia.services.chat.impl.utils.ChatBookingStatusConfigFactory;
import com.norravia.services.common.impl.utils.DateUtilsServices;
import com.syletia.services.booking.adpage.ServicesAdBookingHelper;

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
public final class ChatBookingStatusViewModel_Factory implements Factory<ChatBookingStatusViewModel> {
  // The fields hold providers rather than values, so building this factory creates none of the
  // dependencies; all seven are final and only the constructor sets them.
  private final Provider<ChatBookingStatusConfigFactory> chatBookingStatusConfigFactoryProvider;

  private final Provider<GetAdBookingsStatusUseCase> getAdBookingsStatusUseCaseProvider;

  private final Provider<SendAdBookingStatusUpdateUseCase> sendAdBookingStatusUpdateUseCaseProvider;

  // Supplies the SendBookingStatusResponseMessageUseCase that goes in as the view model's fourth
  // constructor argument.
  private final Provider<SendBookingStatusResponseMessageUseCase> sendChatBookingStatusMessageUseCaseProvider;

  private final Provider<DateUtilsServices> dateUtilsServicesProvider;

  // Yields the nested Factory type of ChatBookingStatusTrackerHelper, not a helper instance.
  private final Provider<ChatBookingStatusTrackerHelper.Factory> trackerHelperFactoryProvider;

  private final Provider<ServicesAdBookingHelper> servicesAdBookingHelperProvider;

  // The parameter order matches the view model constructor's argument order, and create, get and
  // newInstance use the same order, so adding a dependency means changing all four in step.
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

  // Each call resolves every provider again and builds a new view model, which means seven lookups
  // per view model in argument-list order; an exception from any lookup stops construction before
  // the view model exists.
  @Override
  public ChatBookingStatusViewModel get() {
    return newInstance(chatBookingStatusConfigFactoryProvider.get(), getAdBookingsStatusUseCaseProvider.get(), sendAdBookingStatusUpdateUseCaseProvider.get(), sendChatBookingStatusMessageUseCaseProvider.get(), dateUtilsServicesProvider.get(), trackerHelperFactoryProvider.get(), servicesAdBookingHelperProvider.get());
  }

  // Returns a new factory on each call, because the factory holds provider state and is not shared
  // the way the stateless factories are.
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

  // Builds the view model from dependencies that are already resolved; get uses it, and it works
  // without any providers.
  public static ChatBookingStatusViewModel newInstance(
      ChatBookingStatusConfigFactory chatBookingStatusConfigFactory,
      GetAdBookingsStatusUseCase getAdBookingsStatusUseCase,
      SendAdBookingStatusUpdateUseCase sendAdBookingStatusUpdateUseCase,
      SendBookingStatusResponseMessageUseCase sendChatBookingStatusMessageUseCase,
      DateUtilsServices dateUtilsServices,
      ChatBookingStatusTrackerHelper.Factory trackerHelperFactory,
      ServicesAdBookingHelper servicesAdBookingHelper) {
    return new ChatBookingStatusViewModel(chatBookingStatusConfigFactory, getAdBookingsStatusUseCase, sendAdBookingStatusUpdateUseCase, sendChatBookingStatusMessageUseCase, dateUtilsServices, trackerHelperFactory, servicesAdBookingHelper);
  }
}
