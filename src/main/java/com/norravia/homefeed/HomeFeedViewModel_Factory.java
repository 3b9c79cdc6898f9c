/*
 * Builds HomeFeedViewModel instances for Dagger from seventeen dependency providers. The
 * constructor and create only store the providers. get resolves sixteen of them and passes the
 * results to newInstance, which calls the view model constructor. The paging-source provider is
 * the one exception: it is passed through unresolved, so the view model can request paging sources
 * itself later instead of receiving a single one at construction. newInstance can also be called
 * directly with ready-made values.
 */
package com.norravia.homefeed;

import com.norravia.ad.buyertakerate.BtrLoaderForAdListsUseCase;
import com.norravia.common.category.CategoriesProvider;
import com.norravia.common.core.helpers.ExperimentHelper;
import com.norravia.common.core.helpers.UserSession;
import com.norravia.common.data.CurrentAdsController;
import com.norravia.common.parameter.ParamFieldsControllerHelper;
import com.norravia.common.parameter.ParametersController;
import com.norravia.common.search.Search;
import com.norravia.common.tracker.TouchPointTrackerData;
import com.norravia.common.util.Tracker;
import com.norravia.homefeed.ads.HomeFeedAdsPagingSource;
import com.norravia.homefeed.lastsearch.domain.IsLastSearchEnabled;
import com.norravia.listing.ViewTypeManager;
import com.norravia.listing.observed.ObservedAdsManager;
import com.norravia.listing.observed.ObservedSearchesManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HomeFeedViewModel_Factory implements Factory<HomeFeedViewModel> {
  private final Provider<UserSession> userSessionProvider;

  private final Provider<ExperimentHelper> experimentHelperProvider;

  private final Provider<CurrentAdsController> currentAdsControllerProvider;

  private final Provider<ObservedAdsManager> observedAdsManagerProvider;

  // Kept as a Provider all the way into the view model. It is never resolved here, so no paging
  // source exists until the view model asks for one.
  private final Provider<HomeFeedAdsPagingSource> pagingSourceFactoryProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<CategoriesProvider> categoriesProvider;

  private final Provider<ParamFieldsControllerHelper> paramFieldsControllerHelperProvider;

  private final Provider<ParametersController> parametersControllerProvider;

  private final Provider<Search> searchProvider;

  private final Provider<ViewTypeManager> viewTypeManagerProvider;

  private final Provider<LocationPermissionHelper> locationPermissionHelperProvider;

  private final Provider<BtrLoaderForAdListsUseCase> btrLoaderProvider;

  // Boxed here but passed to newInstance as a primitive boolean. If the provider returns null, the
  // unboxing in get throws a NullPointerException before the view model is built.
  private final Provider<Boolean> deliveryAvailableProvider;

  private final Provider<ObservedSearchesManager> observedSearchesManagerProvider;

  private final Provider<TouchPointTrackerData> touchPointTrackerDataProvider;

  private final Provider<IsLastSearchEnabled> isLastSearchEnabledProvider;

  // Only assigns. No provider is called, so dependency resolution and any failure in it are
  // delayed until get.
  public HomeFeedViewModel_Factory(Provider<UserSession> userSessionProvider,
      Provider<ExperimentHelper> experimentHelperProvider,
      Provider<CurrentAdsController> currentAdsControllerProvider,
      Provider<ObservedAdsManager> observedAdsManagerProvider,
      Provider<HomeFeedAdsPagingSource> pagingSourceFactoryProvider,
      Provider<Tracker> trackerProvider, Provider<CategoriesProvider> categoriesProvider,
      Provider<ParamFieldsControllerHelper> paramFieldsControllerHelperProvider,
      Provider<ParametersController> parametersControllerProvider, Provider<Search> searchProvider,
      Provider<ViewTypeManager> viewTypeManagerProvider,
      Provider<LocationPermissionHelper> locationPermissionHelperProvider,
      Provider<BtrLoaderForAdListsUseCase> btrLoaderProvider,
      Provider<Boolean> deliveryAvailableProvider,
      Provider<ObservedSearchesManager> observedSearchesManagerProvider,
      Provider<TouchPointTrackerData> touchPointTrackerDataProvider,
      Provider<IsLastSearchEnabled> isLastSearchEnabledProvider) {
    this.userSessionProvider = userSessionProvider;
    this.experimentHelperProvider = experimentHelperProvider;
    this.currentAdsControllerProvider = currentAdsControllerProvider;
    this.observedAdsManagerProvider = observedAdsManagerProvider;
    this.pagingSourceFactoryProvider = pagingSourceFactoryProvider;
    this.trackerProvider = trackerProvider;
    this.categoriesProvider = categoriesProvider;
    this.paramFieldsControllerHelperProvider = paramFieldsControllerHelperProvider;
    this.parametersControllerProvider = parametersControllerProvider;
    this.searchProvider = searchProvider;
    this.viewTypeManagerProvider = viewTypeManagerProvider;
    this.locationPermissionHelperProvider = locationPermissionHelperProvider;
    this.btrLoaderProvider = btrLoaderProvider;
    this.deliveryAvailableProvider = deliveryAvailableProvider;
    this.observedSearchesManagerProvider = observedSearchesManagerProvider;
    this.touchPointTrackerDataProvider = touchPointTrackerDataProvider;
    this.isLastSearchEnabledProvider = isLastSearchEnabledProvider;
  }

  @Override
  public HomeFeedViewModel get() {
    // Arguments are evaluated left to right in parameter order. Every provider except
    // pagingSourceFactoryProvider is called once, and each call to get builds a new
    // HomeFeedViewModel.
    return newInstance(userSessionProvider.get(), experimentHelperProvider.get(), currentAdsControllerProvider.get(), observedAdsManagerProvider.get(), pagingSourceFactoryProvider, trackerProvider.get(), categoriesProvider.get(), paramFieldsControllerHelperProvider.get(), parametersControllerProvider.get(), searchProvider.get(), viewTypeManagerProvider.get(), locationPermissionHelperProvider.get(), btrLoaderProvider.get(), deliveryAvailableProvider.get(), observedSearchesManagerProvider.get(), touchPointTrackerDataProvider.get(), isLastSearchEnabledProvider.get());
  }

  public static HomeFeedViewModel_Factory create(Provider<UserSession> userSessionProvider,
      Provider<ExperimentHelper> experimentHelperProvider,
      Provider<CurrentAdsController> currentAdsControllerProvider,
      Provider<ObservedAdsManager> observedAdsManagerProvider,
      Provider<HomeFeedAdsPagingSource> pagingSourceFactoryProvider,
      Provider<Tracker> trackerProvider, Provider<CategoriesProvider> categoriesProvider,
      Provider<ParamFieldsControllerHelper> paramFieldsControllerHelperProvider,
      Provider<ParametersController> parametersControllerProvider, Provider<Search> searchProvider,
      Provider<ViewTypeManager> viewTypeManagerProvider,
      Provider<LocationPermissionHelper> locationPermissionHelperProvider,
      Provider<BtrLoaderForAdListsUseCase> btrLoaderProvider,
      Provider<Boolean> deliveryAvailableProvider,
      Provider<ObservedSearchesManager> observedSearchesManagerProvider,
      Provider<TouchPointTrackerData> touchPointTrackerDataProvider,
      Provider<IsLastSearchEnabled> isLastSearchEnabledProvider) {
    return new HomeFeedViewModel_Factory(userSessionProvider, experimentHelperProvider, currentAdsControllerProvider, observedAdsManagerProvider, pagingSourceFactoryProvider, trackerProvider, categoriesProvider, paramFieldsControllerHelperProvider, parametersControllerProvider, searchProvider, viewTypeManagerProvider, locationPermissionHelperProvider, btrLoaderProvider, deliveryAvailableProvider, observedSearchesManagerProvider, touchPointTrackerDataProvider, isLastSearchEnabledProvider);
  }

  // Takes resolved values for every dependency except the paging source, which stays a Provider. A
  // test can therefore supply a lambda that creates a paging source on demand.
  public static HomeFeedViewModel newInstance(UserSession userSession,
      ExperimentHelper experimentHelper, CurrentAdsController currentAdsController,
      ObservedAdsManager observedAdsManager,
      Provider<HomeFeedAdsPagingSource> pagingSourceFactoryProvider, Tracker tracker,
      CategoriesProvider categoriesProvider,
      ParamFieldsControllerHelper paramFieldsControllerHelper,
      ParametersController parametersController, Search search, ViewTypeManager viewTypeManager,
      LocationPermissionHelper locationPermissionHelper, BtrLoaderForAdListsUseCase btrLoader,
      boolean deliveryAvailable, ObservedSearchesManager observedSearchesManager,
      TouchPointTrackerData touchPointTrackerData, IsLastSearchEnabled isLastSearchEnabled) {
    return new HomeFeedViewModel(userSession, experimentHelper, currentAdsController, observedAdsManager, pagingSourceFactoryProvider, tracker, categoriesProvider, paramFieldsControllerHelper, parametersController, search, viewTypeManager, locationPermissionHelper, btrLoader, deliveryAvailable, observedSearchesManager, touchPointTrackerData, isLastSearchEnabled);
  }
}
