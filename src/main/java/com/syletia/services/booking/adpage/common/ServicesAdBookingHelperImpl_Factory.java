/*
 * Supplies ServicesAdBookingHelperImpl objects to the dependency graph from seven providers:
 * ExperimentHelper, UserSession, the ad-config status use case, CurrentAdsBookingManager,
 * CurrentAdsController and two calendar status use cases. The constructor and create only store
 * these providers. Nothing is resolved until get() runs. get() pulls one value from each provider
 * and passes them to newInstance. newInstance is the one place that calls the helper's
 * constructor, so the graph path and direct callers build the object the same way.
 */
package com.syletia.services.booking.adpage.common;

import com.norravia.common.core.helpers.ExperimentHelper;
import com.norravia.common.core.helpers.UserSession;
import com.norravia.common.data.CurrentAdsController;
import com.syletia.services.booking.adpage.bookingrequest.impl.domain.usecase.GetBookingCalendarStatusUseCase;
import com.syletia.services.booking.adpage.bookingrequest.impl.domain.usecase.GetServicesAdConfigStatusUseCase;
import com.syletia.services.booking.adpage.common.impl.domain.usecase.GetBookingCalendarStrCategoryStatusUseCase;
import com.syletia.services.booking.adpage.common.impl.ui.CurrentAdsBookingManager;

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
public final class ServicesAdBookingHelperImpl_Factory implements Factory<ServicesAdBookingHelperImpl> {
  // Providers are kept instead of their values so each dependency is looked up only when get()
  // runs. The factory can therefore exist before any of its dependencies has been built.
  private final Provider<ExperimentHelper> experimentHelperProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<GetServicesAdConfigStatusUseCase> getServicesAdConfigStatusUseCaseProvider;

  private final Provider<CurrentAdsBookingManager> currentAdsBookingManagerProvider;

  private final Provider<CurrentAdsController> currentAdsControllerProvider;

  private final Provider<GetBookingCalendarStatusUseCase> getBookingCalendarStatusUseCaseProvider;

  private final Provider<GetBookingCalendarStrCategoryStatusUseCase> getBookingCalendarStrCategoryStatusUseCaseProvider;

  // The argument order here matches create and the field assignments. A null provider is stored as
  // it is and only fails when get() dereferences it.
  public ServicesAdBookingHelperImpl_Factory(Provider<ExperimentHelper> experimentHelperProvider,
      Provider<UserSession> userSessionProvider,
      Provider<GetServicesAdConfigStatusUseCase> getServicesAdConfigStatusUseCaseProvider,
      Provider<CurrentAdsBookingManager> currentAdsBookingManagerProvider,
      Provider<CurrentAdsController> currentAdsControllerProvider,
      Provider<GetBookingCalendarStatusUseCase> getBookingCalendarStatusUseCaseProvider,
      Provider<GetBookingCalendarStrCategoryStatusUseCase> getBookingCalendarStrCategoryStatusUseCaseProvider) {
    this.experimentHelperProvider = experimentHelperProvider;
    this.userSessionProvider = userSessionProvider;
    this.getServicesAdConfigStatusUseCaseProvider = getServicesAdConfigStatusUseCaseProvider;
    this.currentAdsBookingManagerProvider = currentAdsBookingManagerProvider;
    this.currentAdsControllerProvider = currentAdsControllerProvider;
    this.getBookingCalendarStatusUseCaseProvider = getBookingCalendarStatusUseCaseProvider;
    this.getBookingCalendarStrCategoryStatusUseCaseProvider = getBookingCalendarStrCategoryStatusUseCaseProvider;
  }

  @Override
  public ServicesAdBookingHelperImpl get() {
    // Each call fetches all seven values again and builds a new helper, so two calls give two
    // distinct objects. Whether those objects share a dependency depends on what each provider
    // returns. The values are passed in the constructor order of ServicesAdBookingHelperImpl.
    return newInstance(experimentHelperProvider.get(), userSessionProvider.get(), getServicesAdConfigStatusUseCaseProvider.get(), currentAdsBookingManagerProvider.get(), currentAdsControllerProvider.get(), getBookingCalendarStatusUseCaseProvider.get(), getBookingCalendarStrCategoryStatusUseCaseProvider.get());
  }

  // This static entry point does nothing beyond calling the constructor. It can be invoked while
  // the graph is being wired without touching any dependency.
  public static ServicesAdBookingHelperImpl_Factory create(
      Provider<ExperimentHelper> experimentHelperProvider,
      Provider<UserSession> userSessionProvider,
      Provider<GetServicesAdConfigStatusUseCase> getServicesAdConfigStatusUseCaseProvider,
      Provider<CurrentAdsBookingManager> currentAdsBookingManagerProvider,
      Provider<CurrentAdsController> currentAdsControllerProvider,
      Provider<GetBookingCalendarStatusUseCase> getBookingCalendarStatusUseCaseProvider,
      Provider<GetBookingCalendarStrCategoryStatusUseCase> getBookingCalendarStrCategoryStatusUseCaseProvider) {
    return new ServicesAdBookingHelperImpl_Factory(experimentHelperProvider, userSessionProvider, getServicesAdConfigStatusUseCaseProvider, currentAdsBookingManagerProvider, currentAdsControllerProvider, getBookingCalendarStatusUseCaseProvider, getBookingCalendarStrCategoryStatusUseCaseProvider);
  }

  // Builds the helper directly from values the caller already holds, with no providers involved.
  // Parameters pass straight through to the constructor with no null checks here.
  public static ServicesAdBookingHelperImpl newInstance(ExperimentHelper experimentHelper,
      UserSession userSession, GetServicesAdConfigStatusUseCase getServicesAdConfigStatusUseCase,
      CurrentAdsBookingManager currentAdsBookingManager,
      CurrentAdsController currentAdsController,
      GetBookingCalendarStatusUseCase getBookingCalendarStatusUseCase,
      GetBookingCalendarStrCategoryStatusUseCase getBookingCalendarStrCategoryStatusUseCase) {
    return new ServicesAdBookingHelperImpl(experimentHelper, userSession, getServicesAdConfigStatusUseCase, currentAdsBookingManager, currentAdsController, getBookingCalendarStatusUseCase, getBookingCalendarStrCategoryStatusUseCase);
  }
}
