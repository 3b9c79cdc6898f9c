/*
 * Assembles ObservedSearchViewModel from five providers. Dispatchers, the listing API service, the
 * observed-searches manager and the search logic are resolved to instances when get runs, but the
 * paging-source provider is handed over unresolved. Passing the provider lets the view model
 * request a paging source whenever it needs one, instead of receiving a single object at
 * construction. create stores the providers, and newInstance calls the constructor with values
 * already in hand.
 */
package com.norravia.listing.observed.search;

import com.norravia.common.domain.AppCoroutineDispatchers;
import com.norravia.listing.api.ListingApiService;
import com.norravia.listing.observed.ObservedSearchLogic;
import com.norravia.listing.observed.ObservedSearchesManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ObservedSearchViewModel_Factory implements Factory<ObservedSearchViewModel> {
  private final Provider<AppCoroutineDispatchers> dispatchersProvider;

  private final Provider<ListingApiService> listingApiServiceProvider;

  private final Provider<ObservedSearchesManager> observedSearchesManagerProvider;

  /**
   * This stays a provider throughout, because neither get nor newInstance calls get on it.
   */
  private final Provider<ObservedSearchPagingSource> pagingSourceProvider;

  private final Provider<ObservedSearchLogic> observedSearchLogicProvider;

  public ObservedSearchViewModel_Factory(Provider<AppCoroutineDispatchers> dispatchersProvider,
      Provider<ListingApiService> listingApiServiceProvider,
      Provider<ObservedSearchesManager> observedSearchesManagerProvider,
      Provider<ObservedSearchPagingSource> pagingSourceProvider,
      Provider<ObservedSearchLogic> observedSearchLogicProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.listingApiServiceProvider = listingApiServiceProvider;
    this.observedSearchesManagerProvider = observedSearchesManagerProvider;
    this.pagingSourceProvider = pagingSourceProvider;
    this.observedSearchLogicProvider = observedSearchLogicProvider;
  }

  @Override
  public ObservedSearchViewModel get() {
    // Four providers are resolved on each call, in argument order, so every view model receives
    // whatever those bindings supply at that moment; the paging source is left for the view model
    // to resolve.
    return newInstance(dispatchersProvider.get(), listingApiServiceProvider.get(), observedSearchesManagerProvider.get(), pagingSourceProvider, observedSearchLogicProvider.get());
  }

  public static ObservedSearchViewModel_Factory create(
      Provider<AppCoroutineDispatchers> dispatchersProvider,
      Provider<ListingApiService> listingApiServiceProvider,
      Provider<ObservedSearchesManager> observedSearchesManagerProvider,
      Provider<ObservedSearchPagingSource> pagingSourceProvider,
      Provider<ObservedSearchLogic> observedSearchLogicProvider) {
    return new ObservedSearchViewModel_Factory(dispatchersProvider, listingApiServiceProvider, observedSearchesManagerProvider, pagingSourceProvider, observedSearchLogicProvider);
  }

  /**
   * Takes the paging source as a provider to match the view model constructor, so direct callers
   * must pass a provider rather than an instance.
   */
  public static ObservedSearchViewModel newInstance(AppCoroutineDispatchers dispatchers,
      ListingApiService listingApiService, ObservedSearchesManager observedSearchesManager,
      Provider<ObservedSearchPagingSource> pagingSourceProvider,
      ObservedSearchLogic observedSearchLogic) {
    return new ObservedSearchViewModel(dispatchers, listingApiService, observedSearchesManager, pagingSourceProvider, observedSearchLogic);
  }
}
