/*
 * Builds DeleteObservedSearchUseCase objects from a RestApiService provider and an
 * ObservedSearchesManager provider. get asks each provider for a value on every call and hands
 * both to newInstance, which calls the constructor. create is the static way to wrap the two
 * providers.
 */
package pl.norravia.data.search.observedsearches;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import pl.velvolin.helpers.managers.ObservedSearchesManager;
import pl.velvolin.logic.connection.services.restapi.RestApiService;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DeleteObservedSearchUseCase_Factory implements Factory<DeleteObservedSearchUseCase> {
  private final Provider<RestApiService> restApiProvider;

  private final Provider<ObservedSearchesManager> observedSearchesManagerProvider;

  public DeleteObservedSearchUseCase_Factory(Provider<RestApiService> restApiProvider,
      Provider<ObservedSearchesManager> observedSearchesManagerProvider) {
    this.restApiProvider = restApiProvider;
    this.observedSearchesManagerProvider = observedSearchesManagerProvider;
  }

  @Override
  public DeleteObservedSearchUseCase get() {
    // The providers are asked again on every call, so whether two use cases share a service or
    // manager depends only on how those providers are scoped.
    return newInstance(restApiProvider.get(), observedSearchesManagerProvider.get());
  }

  public static DeleteObservedSearchUseCase_Factory create(
      Provider<RestApiService> restApiProvider,
      Provider<ObservedSearchesManager> observedSearchesManagerProvider) {
    return new DeleteObservedSearchUseCase_Factory(restApiProvider, observedSearchesManagerProvider);
  }

  /**
   * Lets code that already holds both dependencies build the use case without providers; the
   * argument order matches the constructor.
   */
  public static DeleteObservedSearchUseCase newInstance(RestApiService restApi,
      ObservedSearchesManager observedSearchesManager) {
    return new DeleteObservedSearchUseCase(restApi, observedSearchesManager);
  }
}
