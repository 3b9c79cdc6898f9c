/*
 * Dagger factory that builds HomeAdsListViewModel from thirteen providers, one per constructor
 * argument. A caller obtains the factory through create(), passing the providers in the view
 * model's constructor order. Each get() pulls a current value from every provider and passes the
 * values to newInstance(), which calls the constructor directly. The factory keeps no view model
 * of its own, so every get() yields a new one; any sharing or scoping has to come from the
 * providers or the caller.
 */
package pl.velvolin.app.newhomepage;

import androidx.lifecycle.SavedStateHandle;

import com.norravia.common.core.helpers.UserSession;
import com.norravia.common.domain.AppCoroutineDispatchers;
import com.norravia.common.parameter.ParamFieldsController;
import com.norravia.listing.ViewTypeManager;
import com.norravia.listing.observed.ObservedAdsManager;
import com.norravia.listing.observed.ObservedSearchesManager;
import com.syletia.olx.jobs.VisitedJobsAdsDataStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import pl.norravia.data.ads.api.AdsRestService;
import pl.norravia.homefeed.ui.mediator.HomeFeedTilesManager;
import pl.velvolin.app.newhomepage.data.AdsPagingSource;
import pl.velvolin.app.newhomepage.usecase.FetchHomepageUseCase;

/**
 * Records that at least one of the dependencies is bound under a javax.inject.Named qualifier, so
 * swapping that binding means matching the qualifier too.
 */
@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HomeAdsListViewModel_Factory implements Factory<HomeAdsListViewModel> {
  // Providers are held rather than their values, so nothing is resolved until get() runs, and
  // successive calls may see different instances when a provider is unscoped.
  private final Provider<SavedStateHandle> stateProvider;

  private final Provider<ObservedSearchesManager> observedSearchesManagerProvider;

  private final Provider<ObservedAdsManager> observedAdsManagerProvider;

  private final Provider<FetchHomepageUseCase> fetchHomepageUseCaseProvider;

  private final Provider<AdsRestService> adsRestServiceProvider;

  private final Provider<HomeFeedTilesManager> homeFeedTilesManagerProvider;

  private final Provider<ParamFieldsController> currentParametersControllerProvider;

  private final Provider<AppCoroutineDispatchers> dispatchersProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<VisitedJobsAdsDataStore> visitedJobsAdsDataStoreProvider;

  private final Provider<AdsPagingSource.Factory> adsPagingSourceFactoryProvider;

  // Boxed here but unboxed when passed to newInstance(), so a provider that returns null makes
  // get() throw NullPointerException.
  private final Provider<Boolean> deliveryAvailableProvider;

  private final Provider<ViewTypeManager> viewTypeManagerProvider;

  // Stores the providers as given, with no null checks; a null provider only fails later, when
  // get() calls it.
  public HomeAdsListViewModel_Factory(Provider<SavedStateHandle> stateProvider,
      Provider<ObservedSearchesManager> observedSearchesManagerProvider,
      Provider<ObservedAdsManager> observedAdsManagerProvider,
      Provider<FetchHomepageUseCase> fetchHomepageUseCaseProvider,
      Provider<AdsRestService> adsRestServiceProvider,
      Provider<HomeFeedTilesManager> homeFeedTilesManagerProvider,
      Provider<ParamFieldsController> currentParametersControllerProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider,
      Provider<UserSession> userSessionProvider,
      Provider<VisitedJobsAdsDataStore> visitedJobsAdsDataStoreProvider,
      Provider<AdsPagingSource.Factory> adsPagingSourceFactoryProvider,
      Provider<Boolean> deliveryAvailableProvider,
      Provider<ViewTypeManager> viewTypeManagerProvider) {
    // Plain assignments: building the factory does no work beyond keeping references, so it
    // resolves no dependency and has no side effects.
    this.stateProvider = stateProvider;
    this.observedSearchesManagerProvider = observedSearchesManagerProvider;
    this.observedAdsManagerProvider = observedAdsManagerProvider;
    this.fetchHomepageUseCaseProvider = fetchHomepageUseCaseProvider;
    this.adsRestServiceProvider = adsRestServiceProvider;
    this.homeFeedTilesManagerProvider = homeFeedTilesManagerProvider;
    this.currentParametersControllerProvider = currentParametersControllerProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.userSessionProvider = userSessionProvider;
    this.visitedJobsAdsDataStoreProvider = visitedJobsAdsDataStoreProvider;
    this.adsPagingSourceFactoryProvider = adsPagingSourceFactoryProvider;
    this.deliveryAvailableProvider = deliveryAvailableProvider;
    this.viewTypeManagerProvider = viewTypeManagerProvider;
  }

  @Override
  public HomeAdsListViewModel get() {
    // Providers are queried left to right in constructor order, so any provider with side effects
    // runs in that sequence; the values must line up by position with the parameters of
    // newInstance().
    return newInstance(stateProvider.get(), observedSearchesManagerProvider.get(), observedAdsManagerProvider.get(), fetchHomepageUseCaseProvider.get(), adsRestServiceProvider.get(), homeFeedTilesManagerProvider.get(), currentParametersControllerProvider.get(), dispatchersProvider.get(), userSessionProvider.get(), visitedJobsAdsDataStoreProvider.get(), adsPagingSourceFactoryProvider.get(), deliveryAvailableProvider.get(), viewTypeManagerProvider.get());
  }

  // Same as calling the constructor; argument order matches newInstance() position by position.
  public static HomeAdsListViewModel_Factory create(Provider<SavedStateHandle> stateProvider,
      Provider<ObservedSearchesManager> observedSearchesManagerProvider,
      Provider<ObservedAdsManager> observedAdsManagerProvider,
      Provider<FetchHomepageUseCase> fetchHomepageUseCaseProvider,
      Provider<AdsRestService> adsRestServiceProvider,
      Provider<HomeFeedTilesManager> homeFeedTilesManagerProvider,
      Provider<ParamFieldsController> currentParametersControllerProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider,
      Provider<UserSession> userSessionProvider,
      Provider<VisitedJobsAdsDataStore> visitedJobsAdsDataStoreProvider,
      Provider<AdsPagingSource.Factory> adsPagingSourceFactoryProvider,
      Provider<Boolean> deliveryAvailableProvider, Provider<ViewTypeManager> viewTypeManagerProvider) {
    return new HomeAdsListViewModel_Factory(stateProvider, observedSearchesManagerProvider, observedAdsManagerProvider, fetchHomepageUseCaseProvider, adsRestServiceProvider, homeFeedTilesManagerProvider, currentParametersControllerProvider, dispatchersProvider, userSessionProvider, visitedJobsAdsDataStoreProvider, adsPagingSourceFactoryProvider, deliveryAvailableProvider, viewTypeManagerProvider);
  }

  // Builds the view model from values that are already resolved, without touching any provider, so
  // it can be called with plain instances. deliveryAvailable is a primitive here, so the Boolean
  // unboxing happens at the call in get().
  public static HomeAdsListViewModel newInstance(SavedStateHandle state,
      ObservedSearchesManager observedSearchesManager, ObservedAdsManager observedAdsManager,
      FetchHomepageUseCase fetchHomepageUseCase, AdsRestService adsRestService,
      HomeFeedTilesManager homeFeedTilesManager, ParamFieldsController currentParametersController,
      AppCoroutineDispatchers dispatchers, UserSession userSession,
      VisitedJobsAdsDataStore visitedJobsAdsDataStore, AdsPagingSource.Factory adsPagingSourceFactory,
      boolean deliveryAvailable, ViewTypeManager viewTypeManager) {
    return new HomeAdsListViewModel(state, observedSearchesManager, observedAdsManager, fetchHomepageUseCase, adsRestService, homeFeedTilesManager, currentParametersController, dispatchers, userSession, visitedJobsAdsDataStore, adsPagingSourceFactory, deliveryAvailable, viewTypeManager);
  }
}
