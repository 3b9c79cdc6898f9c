/*
 * Supplies SeekerBookingViewModel instances to Dagger. Nine providers are stored at construction.
 * Each get asks every provider for a value and passes the results, in constructor order, to
 * newInstance, which invokes the view model constructor. create is the static way to build this
 * factory. newInstance also serves code that already holds the dependencies. Nothing is cached
 * here, so every get returns a new view model.
 */
package com.syletia.services.impl.ui;

import androidx.lifecycle.SavedStateHandle;

import com.norravia.common.core.helpers.UserSession;
import com.norravia.common.data.CurrentAdsController;
import com.syletia.services.impl.seekerbooking.domain.mapper.ChatMessageMapper;
import com.syletia.services.impl.seekerbooking.domain.usecase.RequestCalendarAvailabilityUseCase;
import com.syletia.services.impl.seekerbooking.domain.usecase.RequestSeekerBookingUseCase;
import com.syletia.services.impl.seekerbooking.domain.usecase.SendChatMessageUseCase;
import com.syletia.services.impl.tracking.SeekerBookingTrackerHelper;
import com.syletia.services.impl.utils.DateUtilsServices;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SeekerBookingViewModel_Factory implements Factory<SeekerBookingViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<RequestSeekerBookingUseCase> requestSeekerBookingUseCaseProvider;

  private final Provider<RequestCalendarAvailabilityUseCase> requestCalendarAvailabilityUseCaseProvider;

  private final Provider<DateUtilsServices> dateUtilsServicesProvider;

  /**
   * This holds the assisted factory rather than a helper, because building a helper also takes an
   * Ad and a source that the caller must pass. With the factory, the view model can create helpers
   * itself.
   */
  private final Provider<SeekerBookingTrackerHelper.Factory> trackerHelperFactoryProvider;

  private final Provider<SendChatMessageUseCase> sendChatMessageUseCaseProvider;

  private final Provider<ChatMessageMapper> chatMessageMapperProvider;

  private final Provider<CurrentAdsController> currentAdsControllerProvider;

  /**
   * The providers are only stored here. No dependency is resolved until get runs, so building the
   * factory has no side effects on the graph.
   */
  public SeekerBookingViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserSession> userSessionProvider,
      Provider<RequestSeekerBookingUseCase> requestSeekerBookingUseCaseProvider,
      Provider<RequestCalendarAvailabilityUseCase> requestCalendarAvailabilityUseCaseProvider,
      Provider<DateUtilsServices> dateUtilsServicesProvider,
      Provider<SeekerBookingTrackerHelper.Factory> trackerHelperFactoryProvider,
      Provider<SendChatMessageUseCase> sendChatMessageUseCaseProvider,
      Provider<ChatMessageMapper> chatMessageMapperProvider,
      Provider<CurrentAdsController> currentAdsControllerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.userSessionProvider = userSessionProvider;
    this.requestSeekerBookingUseCaseProvider = requestSeekerBookingUseCaseProvider;
    this.requestCalendarAvailabilityUseCaseProvider = requestCalendarAvailabilityUseCaseProvider;
    this.dateUtilsServicesProvider = dateUtilsServicesProvider;
    this.trackerHelperFactoryProvider = trackerHelperFactoryProvider;
    this.sendChatMessageUseCaseProvider = sendChatMessageUseCaseProvider;
    this.chatMessageMapperProvider = chatMessageMapperProvider;
    this.currentAdsControllerProvider = currentAdsControllerProvider;
  }

  @Override
  public SeekerBookingViewModel get() {
    // Each provider is queried once per call, left to right in parameter order. If any provider
    // throws, the view model is never built and later providers are not asked.
    return newInstance(savedStateHandleProvider.get(), userSessionProvider.get(), requestSeekerBookingUseCaseProvider.get(), requestCalendarAvailabilityUseCaseProvider.get(), dateUtilsServicesProvider.get(), trackerHelperFactoryProvider.get(), sendChatMessageUseCaseProvider.get(), chatMessageMapperProvider.get(), currentAdsControllerProvider.get());
  }

  public static SeekerBookingViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserSession> userSessionProvider,
      Provider<RequestSeekerBookingUseCase> requestSeekerBookingUseCaseProvider,
      Provider<RequestCalendarAvailabilityUseCase> requestCalendarAvailabilityUseCaseProvider,
      Provider<DateUtilsServices> dateUtilsServicesProvider,
      Provider<SeekerBookingTrackerHelper.Factory> trackerHelperFactoryProvider,
      Provider<SendChatMessageUseCase> sendChatMessageUseCaseProvider,
      Provider<ChatMessageMapper> chatMessageMapperProvider,
      Provider<CurrentAdsController> currentAdsControllerProvider) {
    // Same as the constructor. The argument order here must match the field order so that each
    // provider reaches the right slot.
    return new SeekerBookingViewModel_Factory(savedStateHandleProvider, userSessionProvider, requestSeekerBookingUseCaseProvider, requestCalendarAvailabilityUseCaseProvider, dateUtilsServicesProvider, trackerHelperFactoryProvider, sendChatMessageUseCaseProvider, chatMessageMapperProvider, currentAdsControllerProvider);
  }

  /**
   * Takes ready-made dependencies, so no provider is consulted here. get relies on this method,
   * and other code can call it to build a view model without a factory instance.
   */
  public static SeekerBookingViewModel newInstance(SavedStateHandle savedStateHandle,
      UserSession userSession, RequestSeekerBookingUseCase requestSeekerBookingUseCase,
      RequestCalendarAvailabilityUseCase requestCalendarAvailabilityUseCase,
      DateUtilsServices dateUtilsServices, SeekerBookingTrackerHelper.Factory trackerHelperFactory,
      SendChatMessageUseCase sendChatMessageUseCase, ChatMessageMapper chatMessageMapper,
      CurrentAdsController currentAdsController) {
    // The arguments are passed in exactly the view model constructor's parameter order.
    return new SeekerBookingViewModel(savedStateHandle, userSession, requestSeekerBookingUseCase, requestCalendarAvailabilityUseCase, dateUtilsServices, trackerHelperFactory, sendChatMessageUseCase, chatMessageMapper, currentAdsController);
  }
}
