/*
 * Builds ToggleObserveSearchUseCase objects from three providers: a Context, a RestApiService and
 * an ObservedSearchesManager. get asks all three providers on each call, in that order. It then
 * passes the values to newInstance, which calls the constructor with the same order.
 */
package pl.norravia.data.search.observedsearches;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import pl.velvolin.helpers.managers.ObservedSearchesManager;
import pl.velvolin.logic.connection.services.restapi.RestApiService;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
public final class ToggleObserveSearchUseCase_Factory implements Factory<ToggleObserveSearchUseCase> {
  private final Provider<Context> contextProvider;

  private final Provider<RestApiService> restApiProvider;

  private final Provider<ObservedSearchesManager> observedSearchesManagerProvider;

  public ToggleObserveSearchUseCase_Factory(Provider<Context> contextProvider,
      Provider<RestApiService> restApiProvider,
      Provider<ObservedSearchesManager> observedSearchesManagerProvider) {
    this.contextProvider = contextProvider;
    this.restApiProvider = restApiProvider;
    this.observedSearchesManagerProvider = observedSearchesManagerProvider;
  }

  @Override
  public ToggleObserveSearchUseCase get() {
    // Each call builds a new use case, and the providers are asked afresh each time. This factory
    // keeps no state besides the three providers.
    return newInstance(contextProvider.get(), restApiProvider.get(), observedSearchesManagerProvider.get());
  }

  public static ToggleObserveSearchUseCase_Factory create(Provider<Context> contextProvider,
      Provider<RestApiService> restApiProvider,
      Provider<ObservedSearchesManager> observedSearchesManagerProvider) {
    return new ToggleObserveSearchUseCase_Factory(contextProvider, restApiProvider, observedSearchesManagerProvider);
  }

  /**
   * Static path for callers that already hold the context, service and manager; it skips the
   * providers entirely.
   */
  public static ToggleObserveSearchUseCase newInstance(Context context, RestApiService restApi,
      ObservedSearchesManager observedSearchesManager) {
    return new ToggleObserveSearchUseCase(context, restApi, observedSearchesManager);
  }
}
